package app.menu;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import b.b.k.r;

/**
 * Hands the fixed message to r.a when clicked.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String message;

    public MessageClickListener(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        r.a((Context) activity, message);
    }
}
