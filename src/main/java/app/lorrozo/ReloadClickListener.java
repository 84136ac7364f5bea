/*
 * Default ratio action: reloads the preview from the dialog's sourceFile, replacing any cropped
 * preview, without cropping.
 */
package app.lorrozo;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final LorroZoDialog dialog;

    public ReloadClickListener(LorroZoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.loadPreview(dialog.sourceFile);
    }
}
