/*
 * Stores the dialog's dark colour under "appColor" and the value 2 under "appTheme" through r.b,
 * then calls ThemeDialogFragment.applyTheme to restyle the screen and dialog.
 */
package app.dialog;

import android.view.View;

import b.b.k.r;

public class DarkThemeClickListener implements View.OnClickListener {
    public final ThemeDialogFragment themeDialog;

    @Override
    public void onClick(View view) {
        r.b(this.themeDialog.activity, "appColor", this.themeDialog.darkColor);
        r.b(this.themeDialog.activity, "appTheme", 2);
        ThemeDialogFragment.applyTheme(this.themeDialog);
    }

    public DarkThemeClickListener(ThemeDialogFragment themeDialogFragment) {
        this.themeDialog = themeDialogFragment;
    }
}
