/*
 * Carries the picker into FolderFragment, so FolderItemClickListener can cast it back and reach
 * the dialog's views and counts.
 */
package photopicker.dialog;

import photopicker.folder.FolderFragment;

public class FolderCallbackAdapter implements FolderFragment.FolderFragmentCallback
{
    // properties

    public final PickerDialogFragment fragment;

    // functions

    public FolderCallbackAdapter(PickerDialogFragment fragment)
    {
        this.fragment = fragment;
    }
}
