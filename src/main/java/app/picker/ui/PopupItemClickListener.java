/*
 * Acts on the item picked from a photo tile's popup menu, identifying it only by its title text.
 * The saved label toggles the tile's selection, the open title shows the browser at the tile's
 * position, and the info title passes the tile's file to r.b.
 */
package app.picker.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.resources.StringIds;
import b.b.k.r;

public class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
	public final PhotoLongClickListener longClickListener;
	public final String label;

	public PopupItemClickListener(PhotoLongClickListener longClickListener, String label) {
		this.longClickListener = longClickListener;
		this.label = label;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		// Comparing with the saved label covers both the select and deselect wording, whichever
		// was shown.
		if (menuItem.getTitle().equals(label)) {
			PhotoAdapter.toggleSelection(longClickListener.adapter, longClickListener.entry);
		} else if (menuItem.getTitle().equals(longClickListener.adapter.activity.getString(StringIds.open))) {
			PhotoAdapter.showDialog(longClickListener.adapter, longClickListener.position);
		} else if (menuItem.getTitle().equals(longClickListener.adapter.activity.getString(StringIds.info))) {
			r.b(longClickListener.adapter.activity, longClickListener.entry.file);
		}
		return true;
	}
}
