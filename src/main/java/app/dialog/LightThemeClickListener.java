/*
 * Stores the dialog's light colour under "appColor" and the value 1 under "appTheme" through r.b,
 * then calls ThemeDialogFragment.applyTheme to restyle the screen and dialog.
 */
package app.dialog;

import android.view.View;

import b.b.k.r;

public class LightThemeClickListener implements View.OnClickListener {
    public final ThemeDialogFragment themeDialog;

    @Override
    public void onClick(View view) {
        r.b(this.themeDialog.activity, "appColor", this.themeDialog.lightColor);
        r.b(this.themeDialog.activity, "appTheme", 1);
        ThemeDialogFragment.applyTheme(this.themeDialog);
    }

    public LightThemeClickListener(ThemeDialogFragment themeDialogFragment) {
        this.themeDialog = themeDialogFragment;
    }
}
