/*
 * Plain state holder for a progress dialog, its views, message, action text and click listener;
 * CloseDialogListener dismisses its dialog when that field is set.
 */
package c.c.x.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialogHolder {
    public Activity activity;
    public Dialog dialog;
    public ImageView spinnerView;
    public TextView messageView;
    public ProgressBar progressBar;
    public Button closeButton;
    public Button actionButton;
    public Button extraButton;
    public String message;
    public String actionText;
    public View.OnClickListener listener;
    /**
     * Defaults to true; nothing here reads it.
     */
    public boolean cancelable = true;

    public ProgressDialogHolder(Activity activity) {
        this.activity = activity;
    }
}
