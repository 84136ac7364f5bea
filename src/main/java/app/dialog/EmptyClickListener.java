package app.dialog;

import android.view.View;

/**
 * Click handler that ignores every click.
 */
public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The header's left icon is only a placeholder; clicks do nothing.
    }

    public EmptyClickListener(PermissionDialogFragment permissionDialogFragment) {
    }
}
