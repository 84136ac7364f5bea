/*
 * Binds a grid of photo entries as square thumbnails and tracks which ones the user has picked,
 * numbering picks in the order they were made. Tapping a tile toggles its selection, its zoom icon
 * opens the browser fragment at that photo, and a long press opens a menu handled by
 * PhotoLongClickListener. Every selection change goes through toggleSelection, which updates the
 * entries' flags and numbers and the selectedItems list. It then either returns a single pick to
 * the dialog's callback or refreshes the dialog's title and confirm button.
 */
package app.picker.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.menu.ColorResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.browser.PickerBrowserFragment;
import photopicker.dialog.PickerDialogFragment;
import photopicker.folder.PhotoFragment;
import c.c.v.l.model.FileEntry;
import b.b.k.r;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public Activity activity;
	public FragmentManager fragmentManager;
	public List<FileEntry> items;
	/**
	 * Picked entries in pick order; a selected entry's position field is its 1-based index in this
	 * list, and unselected entries hold 0.
	 */
	public List<FileEntry> selectedItems;
	public int thumbSize;
	/**
	 * Holds the PickerDialogFragment passed to the constructor; toggleSelection casts it back to
	 * reach the dialog's callback, title and button.
	 */
	public PhotoFragment.PhotoFragmentCallback listener;
	/**
	 * 0 means there is no limit on the number of picks.
	 */
	public int maxCount;

	public PhotoAdapter(Activity activity, FragmentManager fragmentManager, List<FileEntry> items, int thumbSize, int maxCount, PickerDialogFragment listener) {
		this.activity = activity;
		this.fragmentManager = fragmentManager;
		inflater = LayoutInflater.from(activity);
		this.items = items;
		this.selectedItems = new ArrayList<>();
		this.thumbSize = thumbSize;
		if (this.listener == null) this.listener = listener;
		this.maxCount = maxCount;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final PhotoViewHolder holder;

		if (view == null) {
			holder = new PhotoViewHolder();
			view = inflater.inflate(LayoutResources.photo_picker_item_photo, null);
			holder.thumbnail = (ImageView) view.findViewById(IdResources.iv);
			holder.zoomIcon = (ImageView) view.findViewById(IdResources.ivZoom);
			holder.selectedOverlay = view.findViewById(IdResources.layoutSelected);
			holder.numberText = (TextView) view.findViewById(IdResources.tvNumber);
			view.setTag(holder);
		} else {
			holder = (PhotoViewHolder) view.getTag();
		}

		// Zoom icon styling is reapplied on each bind because rows are recycled.
		holder.zoomIcon.setAlpha(0.6f);
		holder.zoomIcon.setColorFilter(r.a((Context) activity, ColorResources.white), PorterDuff.Mode.SRC_IN);

		// Both sides get thumbSize to keep tiles square; the layout params are changed in place,
		// so requestLayout is needed for the new size to take effect.
		holder.thumbnail.getLayoutParams().width = thumbSize;
		holder.thumbnail.getLayoutParams().height = thumbSize;
		holder.thumbnail.requestLayout();

		holder.selectedOverlay.getLayoutParams().width = thumbSize;
		holder.selectedOverlay.getLayoutParams().height = thumbSize;
		holder.selectedOverlay.requestLayout();

		final FileEntry entry = items.get(position);

		r.a(activity, String.valueOf(entry.id), entry.file.getPath(), holder.thumbnail);

		holder.selectedOverlay.setVisibility(
				items.get(position).selected ? View.VISIBLE : View.GONE);

		// Only selected entries have a number above 0, so unselected tiles show an empty label.
		holder.numberText.setText(entry.position > 0 ? entry.position + "" : "");

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The file is checked at tap time, since it may have been removed after the grid
				// was filled.
				if (entry.file.exists()) {
					toggleSelection(PhotoAdapter.this, entry);
				} else {
					r.b(activity, activity.getString(StringIds.fileNotFound));
				}
			}
		});

		// A new listener is made on every bind so it refers to the entry and position now shown in
		// this recycled row.
		view.setOnLongClickListener(new PhotoLongClickListener(this, entry, position));

		holder.zoomIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				r.a(view);
				if (entry.file.exists()) {
					showDialog(PhotoAdapter.this, position);
				} else {
					r.a(activity, activity.getString(StringIds.fileNotFound));
				}
			}
		});

		return view;
	}

	/**
	 * Deselecting renumbers the picks after the removed one, e.g. with A=1, B=2, C=3, removing B
	 * (position 2, list size 3) makes C number 2; removing the last pick (position 3, size 3)
	 * needs no renumbering. Selecting appends the entry and numbers it by the new list size.
	 */
	public static void toggleSelection(PhotoAdapter adapter, FileEntry entry) {

		if (entry.selected) {

			int position = entry.position;
			int listSize = adapter.selectedItems.size();

			adapter.selectedItems.remove(entry);
			entry.selected = false;
			entry.position = 0;

			adapter.notifyDataSetChanged();

			if (position < listSize) {
				// later selections move up by one number
				for (int i = 0; i < adapter.items.size(); i++) {
					FileEntry fileEntry = adapter.items.get(i);
					if (fileEntry.position > position) {
						fileEntry.position--;
					}
				}
				adapter.notifyDataSetChanged();
			}

			adapter.selectedItems.remove(entry);

		} else {

			// When the limit is reached the tap changes nothing, but the dialog update below still
			// runs.
			if (adapter.maxCount == 0 || adapter.selectedItems.size() < adapter.maxCount) {
				adapter.selectedItems.add(entry);
				entry.selected = true;
				entry.position = adapter.selectedItems.size();
				adapter.notifyDataSetChanged();
			}

		}

		PickerDialogFragment fragment = (PickerDialogFragment) adapter.listener;
		PickerDialogFragment.OnPhotoPickListener pickListener = fragment.callback;
		// A non-null callback means single-pick mode, so the first entry in selectedItems is
		// returned and the dialog closes.
		if (pickListener != null) {
			// single pick: hand the first selection back and close
			pickListener.onPhotoSelected(adapter.selectedItems.get(0));
			fragment.dismiss();
		} else {
			fragment.photos.clear();
			fragment.photos.addAll(adapter.selectedItems);
			// The confirm button shows only once the minimum is met, e.g. with minCount 2 and one
			// pick the title shows the minimum prompt and the button is hidden.
			if (fragment.photos.size() >= fragment.minCount) {
				fragment.titleView.setText(String.format(fragment.getString(StringIds.sSelected), "" + fragment.photos.size()));
				fragment.rightButton.setVisibility(View.VISIBLE);
			} else {
				String text;
				// With no maximum (0) the prompt gives only the minimum.
				if (fragment.maxCount == 0) {
					text = String.format(fragment.getString(StringIds.selectMinS), fragment.minCount + "");
				} else {
					text = String.format(fragment.getString(StringIds.selectMinSMaxS), fragment.minCount + "",
							fragment.maxCount + "");
				}
				fragment.titleView.setText(text);
				fragment.rightButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Child views of one photo tile, kept in the tile's tag so getView looks them up only once.
	 */
	public static class PhotoViewHolder {
		public ImageView thumbnail;
		public ImageView zoomIcon;
		public View selectedOverlay;
		public TextView numberText;
	}

	/**
	 * The browser is opened only when r.a returns true for the fragment manager and the browser's
	 * tag; it is then shown under that same tag, starting at the given position.
	 */
	public static void showDialog(PhotoAdapter adapter, int position) {
		if (r.a(adapter.fragmentManager, PickerBrowserFragment.class.getSimpleName())) {
			String tag = PickerBrowserFragment.class.getSimpleName();
			new PickerBrowserFragment(adapter.items, position, new DialogCallback(adapter)).show(adapter.fragmentManager, tag);
		}
	}
}
