/*
 * Hosts a two-step photo picker inside a dialog, with an album list first and then a photo grid
 * for the chosen album. onCreateView inflates the layout, wires the toolbar icons and adds a
 * FolderFragment to the child fragment manager. A tap on an album adds a PhotoFragment and raises
 * step to 1. goBack undoes that step or, at step 0, closes the dialog, and the done icon hands
 * photos to listener. Fields are public so the listener classes and the folder package can reach
 * the views, the fragment manager and the counts.
 */
package photopicker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resources.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.util2.ToolbarUtils;

import c.c.v.l.model.FileEntry;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import photopicker.folder.FolderFragment;
import photopicker.folder.PhotoFragment;

public class PickerDialogFragment extends DialogFragment // Dialog
        implements PhotoFragment.PhotoFragmentCallback
{
    // properties

    public Dialog dialog;
    public Activity activity;
    public View rootView;
    public TextView titleView;
    public ImageView rightButton;
    public FragmentManager fragmentManager;
    public FolderFragment folderFragment;
    /**
     * goBack acts only on 0 and 1. FolderItemClickListener raises the value after adding the photo
     * grid, and goBack lowers it.
     */
    public int step = 0; // 0: folder step; 1: photo step
    /**
     * A maxCount of 0 selects the title text with no upper bound when an album is opened. It is
     * also passed to PhotoFragment, which hands it to its adapter as the selection limit.
     */
    public int minCount = 1, maxCount = 0;
    /**
     * When non-null, the album title shows the plain choose-photo string instead of the min and
     * max counts.
     */
    public OnPhotoPickListener callback;
    /**
     * Created empty in onCreateView and emptied by goBack when leaving an album. The done icon
     * passes it to listener without copying it.
     */
    public List<FileEntry> photos;

    /**
     * May stay null, in which case the done icon only dismisses the dialog.
     */
    public OnPhotosSelectedListener listener;

    // functions

    public PickerDialogFragment(OnPhotoPickListener callback)
    {
        this.callback = callback;
    }

    // override functions

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        activity = getActivity();
        dialog = b.b.k.r.a(activity);

        dialog.show();

        dialog.setOnKeyListener(new Dialog.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The event is consumed only on key-up, so back goes through goBack and not
                // through the dialog's own handling, and steps back one level at a time.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
                {
                    goBack(PickerDialogFragment.this);

                    return true;
                }

                return false;
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater buttonLayoutInflater = inflater;
        rootView = buttonLayoutInflater.inflate(LayoutResources.photo_picker_dialog, null, false);


        titleView = (TextView) rootView.findViewById(IdResources.tvTitle);
        rightButton = (ImageView) rootView.findViewById(IdResources.ivRight);

        ToolbarUtils.setupToolbarTwoIcons(
                activity,
                rootView.findViewById(IdResources.header),
                DrawableResources.ic_back,
                new BackClickListener(PickerDialogFragment.this),
                DrawableResources.ic_done,
                new DoneClickListener(PickerDialogFragment.this),
                getString(StringIds.chooseAlbum));

        rightButton.setVisibility(View.GONE);

        b.b.k.r.a((Context) activity, (View) rootView.findViewById(IdResources.layoutParent));

        // The child manager keeps the album list and photo grid inside this dialog's view. goBack
        // and FolderItemClickListener use this same manager.
        fragmentManager = getChildFragmentManager();

        photos = new ArrayList<>();
        folderFragment = new FolderFragment(new FolderCallbackAdapter(PickerDialogFragment.this));

        // add the folder list and put it on the back stack
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(IdResources.content, folderFragment);
        // With the first list also on the back stack, the stack holds two entries at step 1.
        // goBack's single popBackStack then removes only the photo grid.
        transaction.addToBackStack(null);
        transaction.commit();

        return rootView;
    }

    @Override
    public void onResume() {
        b.b.k.r.a(activity, (AdView) rootView.findViewById(IdResources.adView));

        super.onResume();
    }

    // other functions

    public static void goBack(PickerDialogFragment picker)
    {
        // Reached from both the back icon and the hardware back key.
        if (picker.step == 0)
        {
            picker.dismiss();
        }
        else if (picker.step == 1)
        {
            // back to folder
            picker.step --;
            picker.photos.clear();

            // show the folder list again
            FragmentTransaction transaction = picker.fragmentManager.beginTransaction();
            Fragment folder = picker.folderFragment;
            // Showing a fragment owned by another manager is rejected by show(), with the same
            // check the hide step uses.
            transaction.show(folder);
            transaction.commit();

            // Pops the top entry, which is the photo grid added by FolderItemClickListener. The
            // folder list's own entry stays beneath it.
            picker.fragmentManager.popBackStack();

            // Restores the title that onCreateView gave the toolbar.
            picker.titleView.setText(picker.getString(StringIds.chooseAlbum));
        }
    }

    // interfaces

    public interface OnPhotoPickListener
    {
        void onPhotoSelected(FileEntry entry);
    }

    public interface OnPhotosSelectedListener
    {
        void onPhotosSelected(List<FileEntry> photos);
    }
}
