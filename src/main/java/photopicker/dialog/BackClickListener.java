/*
 * Sends a toolbar back-icon click to PickerDialogFragment.goBack, which leaves the photo grid for
 * the album list or dismisses the picker.
 */
package photopicker.dialog;

import android.view.View;

import b.b.k.r;

public class BackClickListener implements View.OnClickListener
{
    // properties

    public final PickerDialogFragment picker;

    // functions

    public BackClickListener(PickerDialogFragment picker)
    {
        this.picker = picker;
    }

    // override functions

    @Override
    public void onClick(View v)
    {
        r.a(v);

        PickerDialogFragment.goBack(picker);
    }
}
