package app.dialog;

import android.view.View;

import b.j.a.i;

/**
 * Requests the dialog's permissions again and records when the request was made.
 */
public class RetryClickListener implements View.OnClickListener {
    public final PermissionDialogFragment dialogFragment;

    @Override
    public void onClick(View v) {
        String[] permissions = this.dialogFragment.permissions;
        int requestCode = this.dialogFragment.requestCode;
        i host = this.dialogFragment.t_2;
        if (host == null) {
            throw new IllegalStateException("Fragment " + this.dialogFragment + " not attached to Activity");
        }
        b.j.a.e_2 fragmentActivity = ((b.j.a.e_2.a_2) host).this$0;
        // Minus one skips the fragment-index encoding and is passed through unchanged.
        if (requestCode == -1) {
            b.f.d.a_2.a(fragmentActivity, permissions, requestCode);
        } else {
            b.j.a.e_2.b(requestCode);
            try {
                fragmentActivity.l_2 = true;
                // Upper 16 bits carry the fragment's index, lower 16 bits the request code.
                b.f.d.a_2.a(fragmentActivity, permissions, (requestCode & 65535) + ((fragmentActivity.a(dialogFragment) + 1) << 16));
            } finally {
                fragmentActivity.l_2 = false;
            }
        }
        // Read by the resume check to tell an automatic refusal from a user decision.
        this.dialogFragment.lastSettingsTime = System.currentTimeMillis();
    }

    public RetryClickListener(PermissionDialogFragment permissionDialogFragment) {
        this.dialogFragment = permissionDialogFragment;
    }
}
