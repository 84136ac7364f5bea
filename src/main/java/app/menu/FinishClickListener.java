/*
 * Click handler that passes the clicked view to r.a and then finishes the activity.
 */
package app.menu;

import android.app.Activity;
import android.view.View;

import b.b.k.r;

public final class FinishClickListener implements View.OnClickListener {
    public final Activity activity;

    public FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        r.a(view);
        activity.finish();
    }
}
