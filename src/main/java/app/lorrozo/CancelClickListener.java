package app.lorrozo;

import android.view.View;

import app.helper.MediaUtils;

/**
 * Header back button that closes the merge dialog.
 */
public class CancelClickListener implements View.OnClickListener {
    public final LorroZoDialog dialog;

    public CancelClickListener(LorroZoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MediaUtils.onButtonClick(view);
        // Closes without state loss allowed and not from onDismiss.
        dialog.dismissInternal(false, false);
    }
}
