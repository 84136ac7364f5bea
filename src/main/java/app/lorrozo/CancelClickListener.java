/*
 * Header back-button handler that calls r.a on the clicked view, then dismisses the dialog it was
 * built with.
 */
package app.lorrozo;

import android.view.View;

import b.b.k.r;

public class CancelClickListener implements View.OnClickListener {
    public final LorroZoDialog dialog;

    public CancelClickListener(LorroZoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        r.a(view);
        dialog.dismiss();
    }
}
