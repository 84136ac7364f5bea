/*
 * Shows the picker's album list. onActivityCreated finds the list and empty-state views and shows
 * a processing text and spinner. It then binds a FolderAdapter to an empty albums list and starts
 * an AlbumLoader thread, which fills that list later. A tap on an album goes to
 * FolderItemClickListener, which reaches the picker through callback.
 */
package photopicker.folder;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.picker.ui.FolderAdapter;
import app.resources.AnimResources;
import app.resources.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;

import b.b.k.r;

import c.c.v.l.model.FileGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list for the picker. It starts a loader thread that reads the albums in the background.
 */
public class FolderFragment extends Fragment
{
    // properties

    public ListView listView;
    public TextView emptyText;
    public ImageView emptyImage;
    public Activity activity;
    public FolderAdapter adapter;
    /**
     * Must be a FolderCallbackAdapter, because FolderItemClickListener casts it to one to reach
     * the picker.
     */
    public FolderFragmentCallback callback;
    /**
     * Filled on the UI thread with what the AlbumLoader thread read, right before it calls
     * notifyDataSetChanged.
     */
    public List<FileGroup> albums;

    // functions

    public FolderFragment(FolderFragmentCallback fragmentCallback)
    {
        callback = fragmentCallback;
    }

    // override functions

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        return inflater.
                inflate(
                        LayoutResources.photo_picker_fragment_folder,
                        container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The loader uses this activity for the content resolver and for runOnUiThread, so it has
        // to be set before the thread starts.
        activity = this.getActivity();

        listView = (ListView) this.getView().findViewById(IdResources.lv);
        emptyText = (TextView) this.getView().findViewById(IdResources.tvEmpty);
        emptyImage = (ImageView) this.getView().findViewById(IdResources.ivEmpty);

        // The empty view shows while the adapter has no items, which covers both the loading phase
        // and the case of no photos.
        listView.setEmptyView(this.getView().findViewById(IdResources.empty));
        emptyText.setText(getString(StringIds.processing));
        emptyImage.setImageResource(DrawableResources.ic_l_spinner);
        r.a(activity, emptyImage, AnimResources.rotate_spinner);

        r.b(activity, (ImageView) this.getView().findViewById(IdResources.ivEmpty));
        r.b(activity, emptyText);


        // albums and adapter must exist before the thread starts, because the loader's UI-thread
        // block adds to albums and notifies adapter.
        albums = new ArrayList<>();
        adapter = new FolderAdapter(activity, albums);
        listView.setAdapter(adapter);

        // Every call here starts a new loader thread, and that loader appends its results to the
        // list created just above.
        new Thread(new AlbumLoader(FolderFragment.this)).start();

        listView.setOnItemClickListener(new FolderItemClickListener(FolderFragment.this));
    }

    /**
     * Declares no methods; it only types the callback passed to the constructor.
     */
    public interface FolderFragmentCallback {

    }
}
