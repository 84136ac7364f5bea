/*
 * Handles the done icon: it hands the picker's photos list to its listener, if one is set, and
 * then dismisses the picker dialog.
 */
package photopicker.dialog;

import android.view.View;

import b.b.k.r;

public class DoneClickListener implements View.OnClickListener
{
    // properties

    public final PickerDialogFragment picker;

    // functions

    public DoneClickListener(PickerDialogFragment picker)
    {
        this.picker = picker;
    }

    @Override
    public void onClick(View v)
    {
        r.a(v);

        if (picker.listener != null)
            picker.listener.onPhotosSelected(picker.photos);

        picker.dismiss();
    }
}
