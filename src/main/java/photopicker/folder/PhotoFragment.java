/*
 * Shows one album's photos in a StaggeredGridView. The photos come from the FileEntryList stored
 * in the arguments under list. A PhotoAdapter receives them together with the computed item width,
 * maxCount and the picker. The picker and maxCount arrive only through the constructor, so
 * FolderItemClickListener supplies both these and the arguments.
 */
package photopicker.folder;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.picker.ui.PhotoAdapter;
import app.resources.DimenResources;
import app.resources.IdResources;
import app.resources.LayoutResources;

import b.b.k.r;

import c.c.v.l.model.FileEntry;
import c.c.v.l.model.FileEntryList;

import com.etsy.android.grid.StaggeredGridView;

import java.util.ArrayList;
import java.util.List;

import photopicker.dialog.PickerDialogFragment;

public class PhotoFragment extends Fragment
{
    // properties

    public int maxCount;
    public List<FileEntry> photos;
    public Activity activity;
    /**
     * Passed on to PhotoAdapter together with maxCount, which serves as its selection limit.
     */
    public PickerDialogFragment callback;
    public StaggeredGridView gridView;
    public PhotoAdapter adapter;

    // functions

    public PhotoFragment(PickerDialogFragment callback, int maxCount)
    {
        this.callback = callback;
        this.maxCount = maxCount;
    }

    // override functions

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        View itemView = inflater.inflate(LayoutResources.photo_picker_fragment_photo, container, false);

        return itemView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        activity = this.getActivity();

        gridView = (StaggeredGridView) this.getView().findViewById(IdResources.gv);

        // The arguments must hold a FileEntryList under list. Otherwise getArguments or list is
        // null, and the next lines throw a NullPointerException.
        FileEntryList list = (FileEntryList) this.getArguments().getSerializable("list");
        // A new list, so the adapter does not hold list.entries itself.
        photos = new ArrayList<>();
        photos.addAll(list.entries);

        // Takes four paddings off the value from r.i and splits the rest into three widths with
        // integer division. For example, 1080 with a 16-pixel padding gives (1080 - 64) / 3 = 338.
        int itemWidth = (r.i(getActivity()) - getResources().getDimensionPixelSize(DimenResources.paddingNormal) * (3 + 1)) / 3;
        adapter = new PhotoAdapter(activity, getChildFragmentManager(), photos, itemWidth, maxCount, callback);
        gridView.setAdapter(adapter);
    }

    public interface PhotoFragmentCallback
    {

    }
}
