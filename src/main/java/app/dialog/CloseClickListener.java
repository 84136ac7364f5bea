/*
 * Closes the theme dialog when its header's back icon is tapped, passing the view to r.a before
 * the dialog is dismissed.
 */
package app.dialog;

import android.view.View;

import b.b.k.r;

public class CloseClickListener implements View.OnClickListener {
    public final ThemeDialogFragment themeDialog;

    @Override
    public void onClick(View view) {
        r.a(view);
        this.themeDialog.dismiss();
    }

    public CloseClickListener(ThemeDialogFragment themeDialogFragment) {
        this.themeDialog = themeDialogFragment;
    }
}
