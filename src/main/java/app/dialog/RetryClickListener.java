/*
 * Re-sends the dialog's permission request when Retry is tapped and records the time. onResume
 * compares against that time to tell an instant refusal (under 200 ms) from one the user answered.
 */
package app.dialog;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final PermissionDialogFragment dialogFragment;

    @Override
    public void onClick(View v) {
        String[] permissions = this.dialogFragment.permissions;
        int requestCode = this.dialogFragment.requestCode;
        // The result comes back to the dialog's onRequestPermissionsResult.
        this.dialogFragment.requestPermissions(permissions, requestCode);
        this.dialogFragment.lastSettingsTime = System.currentTimeMillis();
    }

    public RetryClickListener(PermissionDialogFragment permissionDialogFragment) {
        this.dialogFragment = permissionDialogFragment;
    }
}
