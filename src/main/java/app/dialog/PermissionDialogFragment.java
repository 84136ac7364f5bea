package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import b.b.k.r;
import b.j.a.i;

import app.menu.DrawableResources;
import app.menu.IdRes;
import app.menu.LayoutRes;
import app.callbacks.Callback;
import app.util2.ToolbarUtils;
import app.util.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Asks for a set of permissions, offering retry and a path to app settings, and runs the callback
 * once granted.
 */
public class PermissionDialogFragment extends b.j.a.c_2 {
    public Activity activity;
    public Callback callback;
    public boolean canCancel;
    public Dialog dialog;
    public TextView errorText;
    public Button errorButton;
    public long lastSettingsTime = 0;
    public boolean waitingForSettings = false;
    public boolean permissionGranted = false;
    public String[] permissions;
    public int requestCode = 1;

    @Override
    public void A() {
        boolean result = true;
        // Zero means granted; any one refused permission makes the whole result false.
        for (String permission : this.permissions) {
            if (b.f.e.a_2.a(this.activity, permission) != 0) {
                result = false;
                break;
            }
        }
        // Dismisses only after the user came back from settings with everything granted.
        if (this.waitingForSettings && result) {
            this.permissionGranted = true;
            a(false, false);
        }
        // A refusal that arrives almost at once after the request opens the app's settings page.
        if (!result && System.currentTimeMillis() - this.lastSettingsTime < 200) {
            this.waitingForSettings = true;
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(Utils.newBuilderFrom("package:").append(this.activity.getPackageName()).toString()));
            intent.addCategory("android.intent.category.DEFAULT");
            // Sets FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            i host = this.t_2;
            if (host == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            b.j.a.e_2 outer = ((b.j.a.e_2.a_2) host).this$0;
            // The flag is set only around the start call and reset in finally so a throw cannot
            // leave it set.
            outer.m_2 = true;
            try {
                b.f.d.a_2.a(outer, intent, -1, null);
            } finally {
                outer.m_2 = false;
            }
        }
        r.a(this.activity, (AdView) this.dialog.findViewById(IdRes.adView));
        this.F = true;
    }

    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored; a refusal keeps the dialog open.
        if (requestCode == this.requestCode) {
            boolean result = true;
            for (int grantResult : grantResults) {
                if (grantResult != 0) {
                    result = false;
                    break;
                }
            }
            if (result) {
                this.permissionGranted = true;
                a(false, false);
                return;
            }
            return;
        }
    }

    @Override
    public Dialog f(Bundle savedInstanceState) {
        this.activity = g();
        this.dialog = r.a(this.activity);
        this.dialog.setContentView(LayoutRes.dialog_request_permissions);
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Reacts only to the back key on release, so one press is handled once.
                if (keyCode != 4 || event.getAction() != 1) {
                    return false;
                }
                // A dialog that cannot be cancelled closes the whole activity instead of leaving
                // without permissions.
                if (PermissionDialogFragment.this.canCancel) {
                    PermissionDialogFragment.this.a(false, false);
                } else {
                    PermissionDialogFragment.this.activity.finish();
                }
                return true;
            }
        });
        this.dialog.show();
        this.errorText = (TextView) this.dialog.findViewById(IdRes.tvError);
        this.errorButton = (Button) this.dialog.findViewById(IdRes.btError);
        ToolbarUtils.setupToolbarOneIcon(this.activity, this.dialog.findViewById(IdRes.header), DrawableResources.ic_null, new EmptyClickListener(this), r.e((Context) this.activity));
        r.a((Context) this.activity, this.dialog.findViewById(IdRes.layoutParent));
        r.a(this.activity, this.errorText);
        this.errorButton.setBackgroundResource(r.p(this.activity) ? DrawableResources.bg_button : DrawableResources.bg_button_dark);
        this.errorButton.setTextColor(r.p(this.activity) ? r.b((Context) this.activity) : -1);
        this.errorButton.setOnClickListener(new RetryClickListener(this));
        return this.dialog;
    }

    public PermissionDialogFragment(boolean canCancel, String[] permissions, Callback callback) {
        this.canCancel = canCancel;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The callback runs only after a grant, whichever way the dialog closed.
        if (this.permissionGranted) {
            this.callback.run();
        }
        super.onDismiss(dialogInterface);
    }
}
