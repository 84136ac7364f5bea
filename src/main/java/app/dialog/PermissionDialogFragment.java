/*
 * Asks for a set of runtime permissions in a dialog and runs a callback once all are granted. The
 * first request goes out as the dialog opens, and Retry repeats it. Results arrive in
 * onRequestPermissionsResult, while onResume re-checks the permissions on each return and may
 * route through the app's settings page. Only a dismissal made after permissionGranted is set runs
 * the callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import b.b.k.r;

import app.menu.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.callbacks.Callback;
import app.util2.ToolbarUtils;
import app.util.Utils;

import com.google.android.gms.ads.AdView;

public class PermissionDialogFragment extends DialogFragment {
    public Activity activity;
    public Callback callback;
    /**
     * Chooses what the back key does: true dismisses only the dialog, false finishes the whole
     * activity.
     */
    public boolean canCancel;
    public Dialog dialog;
    public TextView errorText;
    public Button errorButton;
    /**
     * Set by RetryClickListener right after each request; it stays 0 until the first Retry, so the
     * 200 ms test in onResume never passes for the opening request.
     */
    public long lastSettingsTime = 0;
    /**
     * True once the settings page has been opened; from then on onResume treats all-granted as
     * success.
     */
    public boolean waitingForSettings = false;
    public boolean permissionGranted = false;
    public String[] permissions;
    /**
     * Requests and results are matched on this value; results with any other code are ignored.
     */
    public int requestCode = 1;

    @Override
    public void onResume() {
        // Starts as true, so an empty permissions array counts as all granted.
        boolean result = true;
        for (String permission : this.permissions) {
            if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                result = false;
                break;
            }
        }
        if (this.waitingForSettings && result) {
            this.permissionGranted = true;
            dismiss();
        }
        // A refusal that arrives almost at once after the request opens the app's settings page.
        if (!result && System.currentTimeMillis() - this.lastSettingsTime < 200) {
            // For example, Retry at t = 10 000 ms and a resume at 10 150 ms gives 150 < 200, so
            // the settings page opens; a resume at 12 000 ms does not.
            this.waitingForSettings = true;
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(Utils.newBuilderFrom("package:").append(this.activity.getPackageName()).toString()));
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        r.a(this.activity, (AdView) this.dialog.findViewById(IdResources.adView));
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.requestCode) {
            // An interrupted request comes back with no results; it is a cancellation, not a grant.
            boolean result = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }
            // On refusal the dialog stays open, so the user can tap Retry.
            if (result) {
                this.permissionGranted = true;
                dismiss();
                return;
            }
            return;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = getActivity();
        this.dialog = r.a(this.activity);
        this.dialog.setContentView(LayoutResources.dialog_request_permissions);
        // Only the release of the back key is handled and consumed; other keys and the key press
        // itself go on to the dialog's default handling.
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                if (PermissionDialogFragment.this.canCancel) {
                    PermissionDialogFragment.this.dismiss();
                } else {
                    // permissionGranted stays false here, so onDismiss will not run the callback.
                    PermissionDialogFragment.this.activity.finish();
                }
                return true;
            }
        });
        this.dialog.show();
        this.errorText = (TextView) this.dialog.findViewById(IdResources.tvError);
        this.errorButton = (Button) this.dialog.findViewById(IdResources.btError);
        ToolbarUtils.setupToolbarOneIcon(this.activity, this.dialog.findViewById(IdResources.header), DrawableResources.ic_null, new EmptyClickListener(this), r.e((Context) this.activity));
        r.a((Context) this.activity, this.dialog.findViewById(IdResources.layoutParent));
        r.a(this.activity, this.errorText);
        this.errorButton.setBackgroundResource(r.p(this.activity) ? DrawableResources.bg_button : DrawableResources.bg_button_dark);
        this.errorButton.setTextColor(r.p(this.activity) ? r.b((Context) this.activity) : Color.WHITE);
        this.errorButton.setOnClickListener(new RetryClickListener(this));
        // The first request is made as the dialog opens; Retry asks again.
        requestPermissions(this.permissions, this.requestCode);
        return this.dialog;
    }

    public PermissionDialogFragment(boolean canCancel, String[] permissions, Callback callback) {
        this.canCancel = canCancel;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.permissionGranted) {
            // Runs for any dismissal after a grant, whether it comes from
            // onRequestPermissionsResult or onResume; back-key and other closes skip it.
            this.callback.run();
        }
        super.onDismiss(dialogInterface);
    }
}
