/*
 * OK handler for a ColorPickerSheet. After r.a and dismissing the sheet, it acts only when the
 * sheet has a listener. It then reads the picker colour, passes it to r.b under "appColor", and
 * refreshes the drawer owner's status bar, toolbar, drawer panel, adapter and theme. The listener
 * must be a DrawerItemClickListener.ColorDialogCallback, or the cast throws.
 */
package c.c.x.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import b.b.k.r;

import app.menu.DrawerItemClickListener;
import app.util2.ToolbarUtils;

import com.drasazo.transparentphotobackground.MainActivity;
import com.larswerkman.holocolorpicker.ColorPicker;

public class PickerOkListener implements View.OnClickListener {

    public final ColorPickerSheet owner;
    public final ColorPicker picker;

    public PickerOkListener(ColorPickerSheet owner, ColorPicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        r.a(v);
        owner.dialog.dismiss();
        ColorPickerSheet.ColorSelectListener listener = owner.listener;
        if (listener != null) {
            int color = picker.getColor();
            DrawerItemClickListener.ColorDialogCallback callback = (DrawerItemClickListener.ColorDialogCallback) listener;
            r.b(callback.owner.activity, "appColor", color);
            // Same status bar rule as ActionSheet: tint only on API 21 and up, and only when r.p
            // is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !r.p(callback.owner.activity)) {
                Window window = callback.owner.activity.getWindow();
                // draw the system bar backgrounds so the status bar color applies
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(r.b((Context) callback.owner.activity));
            }
            ToolbarUtils.setupToolbar(callback.owner.activity, callback.owner.headerView);
            r.a(callback.owner.activity, callback.owner.drawerPanel);
            callback.owner.adapter.notifyDataSetChanged();
            ((MainActivity.ThemeChangeListener) callback.owner.themeHolder).outer.applyTheme();
        }
    }
}
