/*
 * Binds a list of file groups to the rows of a folder list, one row per group, showing its cover,
 * name and file count. A row's child views are looked up once, when the row is first inflated, and
 * kept in a holder stored in the row's tag, so recycled rows skip the inflate and lookups. Every
 * bind resets the row's content and styling, because a recycled row still shows whatever it was
 * last bound to.
 */
package app.picker.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import c.c.v.l.model.FileGroup;
import b.b.k.r;

import java.util.List;

public class FolderAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public Activity activity;
	public List<FileGroup> folders;

	public FolderAdapter(Activity activity, List<FileGroup> folders) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.folders = folders;
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public Object getItem(int i) {
		return folders.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, so an id refers to a different group whenever the list
		// changes order.
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FolderViewHolder holder;

		// A null view means the list has no row to recycle, so one is inflated and its holder is
		// built; otherwise the holder from the tag is reused.
		if (view == null) {
			holder = new FolderViewHolder();
			view = inflater.inflate(LayoutResources.photo_picker_item_folder, null);
			holder.layout = view.findViewById(IdResources.layoutParent);
			holder.cover = (ImageView) view.findViewById(IdResources.iv);
			holder.arrow = (ImageView) view.findViewById(IdResources.ivRight);
			holder.title = (TextView) view.findViewById(IdResources.tvTitle);
			holder.count = (TextView) view.findViewById(IdResources.tvCount);
			view.setTag(holder);
		} else {
			holder = (FolderViewHolder) view.getTag();
		}

		FileGroup group = folders.get(position);

		r.a(activity, String.valueOf(group.coverId), group.coverPath, holder.cover);

		holder.title.setText(group.name);
		// Counts above one use the plural format and both 0 and 1 use the singular, e.g. 3 files
		// formats sItems with 3.
		holder.count.setText(String.format(
				folders.get(position).files.size() > 1 ? activity.getString(StringIds.sItems) : activity.getString(StringIds.sItem),
				folders.get(position).files.size()));

		// The background is chosen on every bind so a recycled row follows the current result of
		// r.p.
		holder.layout.setBackgroundResource(r.p(activity) ? DrawableResources.list_selector : DrawableResources.list_selector_dark);

		// Text colours and the arrow icon are reapplied on every bind, since recycled rows may
		// carry an older style.
		r.a(activity, holder.title);
		r.b(activity, holder.count);
		r.c(activity, holder.arrow);

		return view;
	}

	/**
	 * Child views of one folder row, filled once at inflation and read back from the row's tag on
	 * later binds.
	 */
	public static class FolderViewHolder {
		public View layout;
		public ImageView cover;
		public ImageView arrow;
		public TextView title;
		public TextView count;
	}
}
