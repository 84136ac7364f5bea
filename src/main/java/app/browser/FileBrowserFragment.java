/*
 * Shows one folder's image, video and audio files as a grid inside a dialog, and lets the user
 * select and delete them. onCreateDialog builds the views, fills items from the folder and
 * attaches the listener classes. Each listener reads and changes this fragment's public fields
 * directly. Every path that changes selected flags must then call updateHeader, because
 * selectedCount is read by every click handler to tell browse mode from selection mode. Deletions
 * end by notifying selectionListener, if one is set.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DimenResources;
import app.resources.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.files.FileComparator;
import app.media.MediaFile;
import app.resources.ui.LibraryAdapter;
import app.util2.ToolbarUtils;

import b.b.k.r;
import androidx.fragment.app.DialogFragment;

import com.etsy.android.grid.StaggeredGridView;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Dialog listing the image, video and audio files of one folder; items are picked through their
 * `selected` flag.
 */
public class FileBrowserFragment extends DialogFragment {
   public Activity activity;
   public Dialog dialog;
   public StaggeredGridView gridView;
   /**
    * Shared with the adapter; the listeners index it by the grid position they receive, so list
    * order must match grid order.
    */
   public ArrayList<MediaFile> items;
   public LibraryAdapter adapter;
   public ChangeListener selectionListener;
   public ImageView leftButton;
   public ImageView rightButton;
   public TextView titleView;
   /**
    * Count of items whose `selected` flag is set; nonzero only while selection mode is on, and
    * updateHeader keeps it in step.
    */
   public int selectedCount = 0;
   /**
    * Fallback passed with the "showFileInfo" key wherever that setting is read, here and in
    * MoreClickListener.
    */
   public boolean defaultShowFileInfo = false;
   /**
    * Read once in onCreateDialog, so it has to be set before the dialog is created.
    */
   public String folderPath = "";

   /**
    * Shows the slide viewer at position only when r.a returns true for the tag the viewer is shown
    * under. The viewer gets an ItemRemoveCallback, so deletions made there remove the same
    * position from this fragment's list.
    */
   public static void openViewer(FileBrowserFragment fragment, int position) {
      if(r.a(fragment.getChildFragmentManager(), SlideBrowserFragment.class.getSimpleName())) {
         (new SlideBrowserFragment(fragment.items, position, new ItemRemoveCallback(fragment))).show(fragment.getChildFragmentManager(), SlideBrowserFragment.class.getSimpleName());
      }

   }

   @Override
   public void onResume() {
      // r.a receives the activity and the dialog's ad view before the base class resumes.
      r.a(activity, (AdView) dialog.findViewById(IdResources.adView));
      super.onResume();
   }

   /**
    * Recounts selected flags rather than trusting selectedCount, then switches the toolbar. For
    * example, two selected items give cancel and trash icons and the sSelected title filled with
    * "2"; zero restores the back and more icons and the library title.
    */
   public final void updateHeader() {
      selectedCount = 0;

      for (int i = 0; i < items.size(); ++i) {
         MediaFile mediaFile = items.get(i);
         if(mediaFile.selected) {
            ++selectedCount;
         }
      }

      if(selectedCount > 0) {
         leftButton.setImageResource(DrawableResources.ic_cancel);
         rightButton.setImageResource(DrawableResources.ic_trash);
         titleView.setText(String.format(getString(StringIds.sSelected), new Object[]{selectedCount + ""}));
      } else {
         leftButton.setImageResource(DrawableResources.ic_back);
         rightButton.setImageResource(DrawableResources.ic_more);
         titleView.setText(getString(StringIds.library));
      }

   }

   // Removes the first selected item, then recurses until no selected item is left
   public final void removeSelected() {
      for (int i = 0; i < items.size(); ++i) {
         final MediaFile m = items.get(i);
         if(m.selected) {
            // Removed by object and followed by break, because the list has just shifted under the
            // index; the recursive call restarts the scan from index 0.
            items.remove(m);
            adapter.notifyDataSetChanged();
            (new Thread(new Runnable() {
               public void run() {
                  r.a(m.file);
                  r.c(activity, m.file);
               }
            })).start();
            removeSelected();
            break;
         }
      }

      // Runs at every recursion level; the outermost call runs last, after all selected items are
      // gone, so the header ends in browse mode.
      updateHeader();
   }

   @Override
   public Dialog onCreateDialog(Bundle bundle) {
      this.activity = getActivity();
      this.dialog = r.a(this.activity);
      this.dialog.setContentView(LayoutResources.dialog_gridview);
      this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
         public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            // Back goes through the left button on key-up, so in selection mode it clears the
            // selection and does not close the dialog.
            if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
               // Routes Back through the left button, so both react the same way.
               leftButton.performClick();
               return true;
            } else {
               return false;
            }
         }
      });
      this.dialog.show();
      this.leftButton = (ImageView)this.dialog.findViewById(IdResources.ivLeft);
      this.rightButton = (ImageView)this.dialog.findViewById(IdResources.ivRight);
      this.titleView = (TextView)this.dialog.findViewById(IdResources.tvTitle);
      ToolbarUtils.setupToolbarTwoIcons(this.activity, this.dialog.findViewById(IdResources.header), DrawableResources.ic_back, new BackClickListener(this), DrawableResources.ic_more, new MoreClickListener(this), getString(StringIds.library));
      this.gridView = (StaggeredGridView)this.dialog.findViewById(IdResources.gv);
      this.gridView.setEmptyView(this.dialog.findViewById(IdResources.empty));
      r.a((Context)this.activity, (View)this.dialog.findViewById(IdResources.layoutParent));
      r.b(this.activity, (ImageView)this.dialog.findViewById(IdResources.ivEmpty));
      r.b(this.activity, (TextView)this.dialog.findViewById(IdResources.tvEmpty));
      // Width of one of three columns after four paddings. For example, if r.i returns 1080 and
      // paddingNormal is 12 px, then imgW = (1080 - 48) / 3 = 344.
      int imgW = (r.i(this.activity) - getResources().getDimensionPixelSize(DimenResources.paddingNormal) * 4) / 3;
      this.items = new ArrayList<>();
      this.adapter = new LibraryAdapter(this.activity, this.items, imgW);
      this.gridView.setAdapter(this.adapter);
      this.gridView.setEmptyView(this.dialog.findViewById(IdResources.empty));
      if (r.i(this.folderPath)) {
         this.folderPath = r.h(activity);
      }

      File file = new File(this.folderPath);
      // A missing folder, a failed listing (null) or an empty listing leaves items empty, and the
      // grid then shows its empty view.
      if(file.exists()) {
         File[] files = file.listFiles();
         if(files != null && files.length > 0) {
            // Files are sorted first and then each inserted at index 0, so the grid shows them in
            // reverse comparator order: sorted a, b, c appear as c, b, a.
            Arrays.sort(files, new FileComparator());

            for (File child : files) {
               // Directories are skipped. A file is kept only if the type string from r.b is
               // accepted by r.i's check and starts with "image", "video" or "audio".
               if(!child.isDirectory()) {
                  String fileType = r.b(child);
                  if(!r.i(fileType) && r.b(child).startsWith("image") || !r.i(fileType) && r.b(child).startsWith("video") || !r.i(fileType) && r.b(child).startsWith("audio")) {
                     // Each item starts unselected and takes its showInfo value from the same
                     // "showFileInfo" setting that MoreClickListener toggles.
                     this.items.add(0, new MediaFile(child, false, r.a(this.activity, "showFileInfo", this.defaultShowFileInfo)));
                     this.adapter.notifyDataSetChanged();
                  }
               }
            }
         }
      }

      // Click listeners are attached only after the list is filled.
      this.gridView.setOnItemClickListener(new ItemClickListener(this));
      this.gridView.setOnItemLongClickListener(new ItemLongClickListener(this));
      return this.dialog;
   }

   /**
    * Used by the trash action; the change listener fires once, after all selected items are
    * removed.
    */
   public static void deleteSelected(FileBrowserFragment fragment) {
      fragment.removeSelected();
      if(fragment.selectionListener != null) {
         fragment.selectionListener.onChanged();
      }
   }

   /**
    * Fired after any deletion: bulk delete, long-press delete, or a delete made in the slide
    * viewer.
    */
   public interface ChangeListener {
      void onChanged();
   }
}
