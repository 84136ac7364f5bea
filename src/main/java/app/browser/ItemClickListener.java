/*
 * Handles a tap on a grid cell. Outside selection mode it opens the slide viewer at that position.
 * In selection mode it flips the item's selected flag and refreshes the grid and header, which
 * also leaves selection mode when the count reaches zero.
 */
package app.browser;

import android.view.View;
import android.widget.AdapterView;

import app.media.MediaFile;

public class ItemClickListener implements AdapterView.OnItemClickListener {
   public final FileBrowserFragment fragment;

   public ItemClickListener(FileBrowserFragment fragment) {
      this.fragment = fragment;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(this.fragment.selectedCount == 0) {
         FileBrowserFragment.openViewer(this.fragment, position);
      } else {
         MediaFile item = this.fragment.items.get(position);
         item.selected = !item.selected;
         this.fragment.adapter.notifyDataSetChanged();
         this.fragment.updateHeader();
      }

   }
}
