/*
 * Holds the options and views of a bottom colour-picker sheet. The constructor inflates the same
 * parent layout ActionSheet uses and makes a tap on rlParent dismiss the sheet. addColorButton
 * appends a row that resets a ColorPicker to a fixed colour. This class never assigns dialog, so
 * it must be set before the rlParent tap, PickerOkListener or PickerCancelListener runs, since
 * each of them dismisses it without a null check.
 */
package c.c.x.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.r;

import app.menu.DrawerItemClickListener;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;

import com.larswerkman.holocolorpicker.ColorPicker;

public class ColorPickerSheet {
    public Activity activity;
    public View view;
    public Dialog dialog;
    public boolean showPreview = false, showSwatch = false;
    public int initialColor = Color.BLACK, defaultColor = Color.WHITE;
    public boolean fullscreen = false;
    /**
     * Which bars the picker shows: the value bar alone for the theme colour or on request, else the
     * SV and opacity bars (opacity > 0 presets the latter); transparentBackground clears the
     * outside area's tint.
     */
    public boolean themeColorMode = false, valueBarOnly = false, transparentBackground = false;
    /**
     * Zero means no preset; a positive value presets the SV and opacity bars.
     */
    public int opacity = 0;
    /**
     * Read by the OK, cancel and outside-tap handlers; only a
     * DrawerItemClickListener.ColorDialogCallback passes their cast.
     */
    public ColorSelectListener listener;
    public int position = 0;
    public LinearLayout container;

    public interface ColorSelectListener {
    }

    public ColorPickerSheet(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_parent_bottom, null);
        container = (LinearLayout) view.findViewById(IdResources.llAction);
        r.a(this.activity, container);

        // Dismisses first, then inspects listener; no colour is applied on this path.
        view.findViewById(IdResources.rlParent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // only checks the listener's type
                    DrawerItemClickListener.ColorDialogCallback callback = (DrawerItemClickListener.ColorDialogCallback) listener;
                }
            }
        });
    }

    /**
     * Sets the colour the picker starts from; its old centre colour stays as set.
     */
    public final void setPickerColor(ColorPicker picker, int color) {
        picker.setColor(color);
    }

    /**
     * Appends a row labelled with the defaultText string. Each click calls r.a(v) and resets
     * picker to color but leaves the sheet open; several calls stack several rows.
     */
    public final void addColorButton(final ColorPicker picker, final int color) {
        ViewGroup child = (ViewGroup) LayoutInflater.from(this.activity).inflate(LayoutResources.action_sheet_child_button, null);
        TextView tvText = (TextView) child.findViewById(IdResources.tv);
        tvText.setText(this.activity.getString(StringIds.defaultText));
        r.a(this.activity, tvText);
        r.c((Context) activity, child.findViewById(IdResources.viewLine));
        container.addView(child);
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.a(v);
                picker.setColor(color);
            }
        });
    }
}
