/*
 * Click handler that calls r.a on the view, then dismisses its ProgressDialogHolder's dialog,
 * doing nothing more while that dialog is still null.
 */
package c.c.x.dialog;

import android.view.View;

import b.b.k.r;

public class CloseDialogListener implements View.OnClickListener {

    public final ProgressDialogHolder owner;

    public CloseDialogListener(ProgressDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        r.a(v);
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
