/*
 * Builds a bottom sheet of stacked rows. The constructor inflates the parent layout, and each add
 * method appends a row to its container in call order. show() then appends a cancel row unless
 * cancelButtonAdded is set, and creates, configures and shows the dialog. Button rows read the
 * dialog field only when clicked, and show() is what assigns it. The color field picks the dialog
 * theme, and dismissListener is read at dismiss time, so it may be set even after show().
 */
package c.c.x.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.r;

import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.menu.StyleRes;

@SuppressWarnings("unused")
public class ActionSheet {

    public Activity activity;
    public View view;
    public Dialog dialog;
    public TextView titleView, headerView;
    /**
     * When cancelButtonAdded is true, show() appends no automatic cancel row. cancelable decides
     * both setCancelable and whether a tap on rlParent dismisses.
     */
    public boolean cancelButtonAdded = false, cancelable = true;
    /**
     * Label for the automatic cancel row; show() uses the cancel string resource instead when
     * r.i(cancelText) is true.
     */
    public String cancelText="";
    /**
     * Zero takes the dialog returned by r.a; any other value builds a translucent dialog and may
     * become its status bar colour.
     */
    public int color = 0;
    /**
     * Called from the dialog's dismiss callback, whatever closed it.
     */
    public DismissListener dismissListener;
    public LinearLayout container;

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Inflates the sheet with no parent; container (llAction) is where every later row is added,
     * top to bottom in call order.
     */
    public ActionSheet(Activity activity) {
        this.activity = activity;
        cancelButtonAdded = false;
        cancelable = true;
        view = LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_parent_bottom, null);
        container = (LinearLayout) view.findViewById(IdResources.llAction);
        r.a(this.activity, container);
    }

    /**
     * Appends a button row labelled with the ok string. A click runs the caller's listener first,
     * then r.a(v), then dismisses, so the listener runs while the dialog is still open; l must not
     * be null.
     */
    public void addOkButton(final View.OnClickListener l) {
        ViewGroup child = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_child_button, null);
        TextView tvText = (TextView) child.findViewById(IdResources.tv);

        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClick(v);
                r.a(v);
                dialog.dismiss();
            }
        });
        tvText.setText(this.activity.getString(StringIds.ok));
        r.a(this.activity, tvText);
        r.c((Context) this.activity, child.findViewById(IdResources.viewLine));
        container.addView(child);
    }

    /**
     * Appends a title row and keeps its TextView in titleView; a second call replaces the
     * reference but leaves the earlier row in the sheet.
     */
    public void addTitle(String title) {
        ViewGroup child = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_child_title, null);
        titleView = (TextView) child.findViewById(IdResources.tv);

        r.a(this.activity, titleView);
        r.c((Context) this.activity, child.findViewById(IdResources.viewLine));
        titleView.setText(title);
        container.addView(child);
    }

    /**
     * Uses the same title layout as addTitle, but stores the TextView in headerView, so a title
     * and a header can coexist and be updated separately.
     */
    public void addHeader(String title) {
        ViewGroup child = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_child_title, null);
        headerView = (TextView) child.findViewById(IdResources.tv);

        headerView.setText(title);

        r.a(this.activity, headerView);
        r.c((Context) this.activity, child.findViewById(IdResources.viewLine));
        container.addView(child);
    }

    /**
     * A text row under the header, styled as one.
     */
    public void setMessage(String message) {
        addHeader(message);
    }

    /**
     * Like addOkButton but with caller text; l must not be null, since the click calls it before
     * dismissing.
     */
    public void addButton(String text, final View.OnClickListener l) {
        ViewGroup child = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_child_button, null);
        TextView tvText = (TextView) child.findViewById(IdResources.tv);

        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClick(v);
                r.a(v);
                dialog.dismiss();
            }
        });

        tvText.setText(text);
        r.a(this.activity, tvText);
        r.c((Context) this.activity, child.findViewById(IdResources.viewLine));
        container.addView(child);
    }

    public void show() {
        // The cancel row is added after all caller rows, so it sits at the bottom; its click only
        // calls r.a(v) and dismisses, with no caller callback.
        if (!cancelButtonAdded) {
            ViewGroup child = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_child_button, null);
            TextView tvText = (TextView) child.findViewById(IdResources.tv);

            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    r.a(v);
                    dialog.dismiss();
                }
            });
            tvText.setText(r.i(cancelText) ? activity.getString(StringIds.cancel): cancelText);
            r.c((Context) activity, child.findViewById(IdResources.viewLine));

            r.a(activity, tvText);
            container.addView(child);
        }

        // Nonzero color: a fullscreen translucent theme when r.d(activity) holds, else a
        // translucent theme whose status bar is tinted on API 21 and up.
        if (color == 0) {
            this.dialog = r.a(activity, StyleRes.dialogAnimFadeInOut);
        } else {
            if (r.d(activity)) {
                this.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            } else {
                this.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // draw the system bar backgrounds so the status bar color applies
                    this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // When r.p holds, a white bar with dark status icons; otherwise the bar takes
                    // color.
                    if (r.p(activity)) {
                        this.dialog.getWindow().setStatusBarColor(Color.WHITE);
                        this.dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        this.dialog.getWindow().setStatusBarColor(color);
                    }
                }
            }
            // The fade animation and hidden keyboard are set here only for the built dialogs; the
            // zero-color path passes the same animation style to r.a.
            this.dialog.getWindow().getAttributes().windowAnimations = StyleRes.dialogAnimFadeInOut;
            this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        this.dialog.setContentView(view);
        // Anchors the window to the bottom edge, so the rows rise from there instead of centring.
        this.dialog.getWindow().setGravity(Gravity.BOTTOM);
        this.dialog.setCancelable(cancelable);

        // The tap-to-dismiss on rlParent is wired only when cancelable; setCancelable above covers
        // the back key.
        if (cancelable) {
            view.findViewById(IdResources.rlParent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // Android calls this for every dismissal, whether from a row, the cancel row, an rlParent
        // tap or back, so dismissListener sees each close once.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });
        this.dialog.show();
    }
}
