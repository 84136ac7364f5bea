/*
 * Opens the tapped album. It reaches the PickerDialogFragment through the fragment's
 * FolderCallbackAdapter and sets the title from the picker's counts. It clears the selected flag
 * on the album's photos and passes them to a new PhotoFragment as a FileEntryList under the key
 * list. It then hides the album list and adds the photo grid to the back stack, one transaction
 * each, and raises the picker's step so goBack knows to return to the list.
 */
package photopicker.folder;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.resources.IdResources;
import app.resources.StringIds;

import c.c.v.l.model.FileEntry;
import c.c.v.l.model.FileEntryList;

import java.util.List;

import photopicker.dialog.FolderCallbackAdapter;
import photopicker.dialog.PickerDialogFragment;

public class FolderItemClickListener implements AdapterView.OnItemClickListener
{
    // properties

    public final FolderFragment folderFragment;

    // functions

    public FolderItemClickListener(FolderFragment folderFragment)
    {
        this.folderFragment = folderFragment;
    }

    // override functions

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
                FolderFragment.FolderFragmentCallback fragmentCallback = folderFragment.callback;
                // position indexes albums directly, so position 0 is the combined album whenever
                // any photo was found.
                List<FileEntry> photos = folderFragment.albums.get(position).files;
                FolderCallbackAdapter callbackAdapter = (FolderCallbackAdapter) fragmentCallback;

                PickerDialogFragment picker = callbackAdapter.fragment;
                // Example: with minCount 1 and callback null, maxCount 0 formats selectMinS with
                // "1", while maxCount 5 formats selectMinSMaxS with "1" and "5". A non-null
                // callback gives choosePhoto in both cases.
                picker.titleView.setText(picker.maxCount == 0 ?
                        picker.callback == null ?
                                String.format(picker.getString(StringIds.selectMinS),
                                        picker.minCount + "")
                                :
                                picker.getString(StringIds.choosePhoto)
                        :
                        picker.callback == null ?
                                String.format(picker.getString(StringIds.selectMinSMaxS),
                                        picker.minCount + "",
                                        picker.maxCount + "")
                                :
                                picker.getString(StringIds.choosePhoto));

                picker.fragmentManager.beginTransaction();

                Fragment photoFragment = new PhotoFragment(picker, picker.maxCount);

                Bundle arguments = new Bundle();
                FileEntryList list = new FileEntryList();
                // The combined album shares FileEntry objects with the per-folder albums, so
                // clearing the flags here clears them in both.
                for (FileEntry photo : photos) {
                    photo.selected = false;
                }
                list.entries = photos;
                // PhotoFragment reads the list back under this same key.
                arguments.putSerializable("list", list);


                photoFragment.setArguments(arguments);

                // hide the folder list
                FragmentTransaction hideTransaction = picker.fragmentManager.beginTransaction();
                Fragment folder = picker.folderFragment;
                hideTransaction.hide(folder);
                hideTransaction.commit();

                // add the photo grid with an opening transition and put it on the back stack
                FragmentTransaction addTransaction = picker.fragmentManager.beginTransaction();
                addTransaction.add(IdResources.content, photoFragment);
                addTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // This is the entry that goBack's popBackStack removes.
                addTransaction.addToBackStack(null);
                addTransaction.commit();

                // Moves to step 1, so the next back press returns to the album list instead of
                // closing the dialog.
                picker.step++;
    }
}
