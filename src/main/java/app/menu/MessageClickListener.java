/*
 * Holds an activity and a devId fixed at construction, and each click makes the same r.a call with
 * them, so the drawer's confirm button needs no other state.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import b.b.k.r;

/**
 * Opens the developer page of devId (r.a) when clicked.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String devId;

    public MessageClickListener(Activity activity, String devId) {
        this.activity = activity;
        this.devId = devId;
    }

    @Override
    public void onClick(View view) {
        r.a((Context) activity, devId);
    }
}
