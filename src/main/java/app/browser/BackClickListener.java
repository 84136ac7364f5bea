/*
 * Handles the left toolbar button. With nothing selected it closes the browser dialog. Otherwise
 * it clears every item's selected flag and refreshes the grid and header, which leaves selection
 * mode.
 */
package app.browser;

import android.view.View;

import b.b.k.r;

public class BackClickListener implements View.OnClickListener {
   public final FileBrowserFragment fragment;

   public BackClickListener(FileBrowserFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      r.a(view);
      if(this.fragment.selectedCount == 0) {
         this.fragment.dismiss();
      } else {
         for(int i = 0; i < this.fragment.items.size(); ++i) {
            this.fragment.items.get(i).selected = false;
         }

         this.fragment.adapter.notifyDataSetChanged();
         this.fragment.updateHeader();
      }

   }
}
