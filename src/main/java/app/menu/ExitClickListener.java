/*
 * Click handler that stores false under "confirmExit" through r.b and then finishes the activity.
 */
package app.menu;

import android.app.Activity;
import android.view.View;

import b.b.k.r;

public final class ExitClickListener implements View.OnClickListener {
    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        r.b(activity, "confirmExit", false);
        activity.finish();
    }
}
