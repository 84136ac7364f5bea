/*
 * Handles a long press on a photo tile. If the file still exists it shows a popup with a select or
 * deselect item, an open item and an info item, and routes the chosen item to
 * PopupItemClickListener; otherwise it reports the file as missing.
 */
package app.picker.ui;

import android.view.View;
import android.widget.PopupMenu;

import app.resources.StringIds;
import c.c.v.l.model.FileEntry;
import b.b.k.r;

public class PhotoLongClickListener implements View.OnLongClickListener {
	public final PhotoAdapter adapter;
	public final FileEntry entry;
	public final int position;

	public PhotoLongClickListener(PhotoAdapter adapter, FileEntry entry, int position) {
		this.adapter = adapter;
		this.entry = entry;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View view) {
		r.a(view);
		if (entry.file.exists()) {
			PopupMenu popupMenu = new PopupMenu(adapter.activity, view);
			// The label depends on the current selection state and is passed on, because the menu
			// items have no ids and the click handler matches this exact text.
			String selectText = adapter.activity.getString(entry.selected ? StringIds.deselect : StringIds.select);
			popupMenu.getMenu().add(selectText);
			popupMenu.getMenu().add(adapter.activity.getString(StringIds.open));
			popupMenu.getMenu().add(adapter.activity.getString(StringIds.info));
			popupMenu.setOnMenuItemClickListener(new PopupItemClickListener(this, selectText));
			popupMenu.show();
		} else {
			r.a(adapter.activity, adapter.activity.getString(StringIds.fileNotFound));
		}
		// True is returned in both branches, so the long press counts as handled and no ordinary
		// click follows it.
		return true;
	}
}
