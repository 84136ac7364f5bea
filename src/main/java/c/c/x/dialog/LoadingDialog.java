/*
 * Shows a modal progress popup. show() gets a dialog from r.a, inflates action_sheet_popup, looks
 * up its spinner, message, progress bar and two buttons, then fills and tints them and starts the
 * spinner's rotate animation. Each show() builds a fresh dialog and overwrites the view fields, so
 * dismiss() closes only the latest one. message and cancelable are read only inside show(), so set
 * them before calling it.
 */
package c.c.x.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.b.k.r;

import app.menu.AnimationResources;
import app.menu.ColorResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.menu.StyleRes;

public class LoadingDialog {
    @SuppressWarnings("unused")
    public Activity activity;
    public Dialog dialog;
    public ImageView spinnerView;
    public TextView messageView;
    public ProgressBar progressBar;
    public Button closeButton;
    public Button actionButton;
    public String message;
    public boolean cancelable = true;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        dialog = r.a(activity, StyleRes.dialogAnimFadeInOut);
        dialog.setContentView(LayoutResources.action_sheet_popup);
        dialog.setCancelable(cancelable);

        // Besides the back key, a tap on layoutParent also closes the popup, but only when
        // cancelable.
        if (cancelable) {
            dialog.findViewById(IdResources.layoutParent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        spinnerView = (ImageView) dialog.findViewById(IdResources.ivSpinner);
        messageView = (TextView) dialog.findViewById(IdResources.tvMessage);
        progressBar = (ProgressBar) dialog.findViewById(IdResources.pbProgress);
        closeButton = (Button) dialog.findViewById(IdResources.btClose);
        actionButton = (Button) dialog.findViewById(IdResources.btAction);

        // The processing text is written back into message, so a later show() reuses it instead of
        // checking again.
        if (r.i(message)) {
            message = activity.getString(StringIds.processing);
        }
        messageView.setText(message);

        r.d(activity, spinnerView);

        // Tint calls need API 21 or later; older devices keep the drawable's own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.getProgressDrawable().setTint(r.a((Context) activity, ColorResources.border));
            progressBar.setProgressTintList(ColorStateList.valueOf(r.b((Context) activity)));
        }
        closeButton.setTextColor(r.b((Context) activity));
        actionButton.setTextColor(r.b((Context) activity));
        r.a(activity, spinnerView, AnimationResources.rotate_spinner);
        dialog.show();
    }

    /**
     * Does nothing before the first show(), while dialog is still null.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
