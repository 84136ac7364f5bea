/*
 * Cancel handler for a ColorPickerSheet: it calls r.a on the view and dismisses the owner's
 * dialog, which must be assigned, and applies no colour.
 */
package c.c.x.dialog;

import android.view.View;

import b.b.k.r;

import app.menu.DrawerItemClickListener;

public class PickerCancelListener implements View.OnClickListener {

    public final ColorPickerSheet owner;

    public PickerCancelListener(ColorPickerSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        r.a(v);
        owner.dialog.dismiss();
        if (owner.listener != null) {
            // only checks the listener's type
            DrawerItemClickListener.ColorDialogCallback callback = (DrawerItemClickListener.ColorDialogCallback) owner.listener;
        }
    }
}
