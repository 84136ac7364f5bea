/*
 * Shows a dialog for choosing between two app themes and restyles the host screen and the dialog
 * after each choice. onCreateDialog picks the two colours, binds the views and wires the light and
 * dark rows to click listeners. Those listeners store the choice and call the static applyTheme,
 * which recolours status bars, headers and the root view, refreshes the host's drawer and theme
 * holder, and ends with refreshViews. applyTheme needs onCreateDialog to have run first, because
 * it reads dialog and the bound views.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import b.b.k.r;

import app.menu.DrawableResources;
import app.menu.DrawerItemClickListener;
import app.menu.DrawerItemClickListener.HostHolder;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.util2.ToolbarUtils;
import app.callbacks.Tag;

import com.drasazo.transparentphotobackground.MainActivity;
import com.drasazo.transparentphotobackground.MainActivity.ThemeChangeListener;
import com.google.android.gms.ads.AdView;

public class ThemeDialogFragment extends DialogFragment {
    public Activity activity;
    public View headerView;
    public Dialog dialog;
    /**
     * Computed once in onCreateDialog and written under "appColor" when the light row is tapped.
     */
    public int lightColor;
    public ImageView lightThemeImage;
    public ImageView lightThemeTick;
    public RelativeLayout lightThemeLayout;
    /**
     * Counterpart of lightColor, written by DarkThemeClickListener.
     */
    public int darkColor;
    public ImageView darkThemeTick;
    public RelativeLayout darkThemeLayout;
    public View rootView;
    public ThemeListener themeListener;

    /**
     * Declares no methods; it only marks the object that applyTheme later casts to HostHolder.
     */
    public interface ThemeListener {
    }

    public static void applyTheme(ThemeDialogFragment themeDialog) {
        // Status bar colouring exists only from Lollipop, so older versions skip straight to the
        // toolbars and background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = themeDialog.activity.getWindow();
            // Needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(r.p(themeDialog.activity) ? Color.WHITE : r.b((Context) themeDialog.activity));
            // Read once from the activity's decor view and reused for the dialog's window too, so
            // the dialog gets the activity's flags with the same light-status-bar bit.
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Dark status icons on the light theme.
                window.getDecorView().setSystemUiVisibility(r.p(themeDialog.activity) ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            }
            // The dialog has its own window, so its status bar must be coloured separately.
            window = themeDialog.dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(r.p(themeDialog.activity) ? Color.WHITE : r.b((Context) themeDialog.activity));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(r.p(themeDialog.activity) ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            }
        }
        // The dialog's header and the host's headerView are both restyled; setupToolbar skips a
        // null header.
        ToolbarUtils.setupToolbar(themeDialog.activity, themeDialog.dialog.findViewById(IdResources.header));
        ToolbarUtils.setupToolbar(themeDialog.activity, themeDialog.headerView);
        themeDialog.rootView.setBackgroundColor(r.p(themeDialog.activity) ? Color.WHITE : r.b((Context) themeDialog.activity));
        // The listener must be a HostHolder and its theme holder a ThemeChangeListener, or these
        // casts throw ClassCastException.
        HostHolder hostHolder = (HostHolder) themeDialog.themeListener;
        // The host's drawer adapter is notified so that its rows rebind.
        hostHolder.outer.adapter.notifyDataSetChanged();
        DrawerItemClickListener menu = hostHolder.outer;
        Tag holder = menu.themeHolder;
        r.f(menu.activity);
        ((ThemeChangeListener) holder).outer.applyTheme();
        themeDialog.refreshViews();
    }

    @Override
    public void onResume() {
        r.a(activity, (AdView) this.dialog.findViewById(IdResources.adView));
        super.onResume();
    }

    /**
     * Recolours the dialog body and sets the ticks so that exactly one shows: the light tick on
     * the r.p branch, the dark tick otherwise.
     */
    public final void refreshViews() {
        this.darkThemeLayout.setBackgroundColor(r.b((Context) this.activity));
        r.d(this.activity, this.lightThemeImage);
        r.d(this.activity, this.lightThemeTick);
        r.a((Context) this.activity, this.dialog.findViewById(IdResources.layoutParent));
        r.c((Context) this.activity, this.dialog.findViewById(IdResources.viewLine));
        if (r.p(this.activity)) {
            this.lightThemeTick.setVisibility(View.VISIBLE);
            this.darkThemeTick.setVisibility(View.GONE);
            return;
        }
        this.lightThemeTick.setVisibility(View.GONE);
        this.darkThemeTick.setVisibility(View.VISIBLE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.activity = getActivity();
        // Both colours come from the same r.p test at the moment the dialog opens and are not
        // recomputed after a switch.
        this.lightColor = r.p(this.activity) ? r.b((Context) this.activity) : r.c((Context) this.activity);
        this.darkColor = r.p(this.activity) ? r.d((Context) this.activity) : r.b((Context) this.activity);

        this.dialog = r.a(this.activity);
        this.dialog.setContentView(LayoutResources.dialog_select_theme);
        this.dialog.show();
        this.lightThemeLayout = (RelativeLayout) this.dialog.findViewById(IdResources.rlThemeLight);
        this.darkThemeLayout = (RelativeLayout) this.dialog.findViewById(IdResources.rlThemeDark);
        this.lightThemeImage = (ImageView) this.dialog.findViewById(IdResources.ivThemeLight);
        this.lightThemeTick = (ImageView) this.dialog.findViewById(IdResources.ivThemeLightTick);
        this.darkThemeTick = (ImageView) this.dialog.findViewById(IdResources.ivThemeDarkTick);
        ToolbarUtils.setupToolbarOneIcon(this.activity, this.dialog.findViewById(IdResources.header), DrawableResources.ic_back, new CloseClickListener(this), getString(StringIds.selectTheme));
        // Sets the initial tick before any choice is made.
        refreshViews();
        this.lightThemeLayout.setOnClickListener(new LightThemeClickListener(this));
        this.darkThemeLayout.setOnClickListener(new DarkThemeClickListener(this));
        return this.dialog;
    }

    /**
     * headerView and rootView belong to the host screen; applyTheme restyles them alongside the
     * dialog.
     */
    public ThemeDialogFragment(View headerView, View rootView, ThemeListener themeListener) {
        this.headerView = headerView;
        this.rootView = rootView;
        this.themeListener = themeListener;
    }
}
