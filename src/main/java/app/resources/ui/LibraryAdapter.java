/*
 * Supplies one square cell per MediaFile to an AdapterView such as a grid. getView reuses a
 * recycled cell through the holder kept in its tag, or inflates a new one. It then sizes the
 * thumbnail, info overlay and selection overlay to itemSize, picks a thumbnail loader by the
 * prefix of the string r.b returns for the file, and sets the overlays from the file's showInfo
 * and selected flags. The list passed in is stored as is, so adds or removes by the caller change
 * getCount directly.
 */
package app.resources.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.IdResources;
import app.resources.LayoutResources;
import app.media.MediaFile;

import b.b.k.r;

import java.util.List;

public class LibraryAdapter extends BaseAdapter {

    public Activity activity;
    public LayoutInflater inflater;
    /**
     * The caller's own list, stored as given; position i in the view is index i here.
     */
    public List<MediaFile> items;
    /**
     * Side length applied to both width and height of three child views, in layout-parameter units
     * (pixels).
     */
    public int itemSize;

    public LibraryAdapter(Activity activity, List<MediaFile> items, int itemSize) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.itemSize = itemSize;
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
        // indexOf returns the first equal element, so the id is i unless an equal item sits
        // earlier. For [A, B, A'] with A equal to A', position 2 gets id 0.
        return items.indexOf(items.get(i));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LibraryViewHolder libraryViewHolder;
        View itemView = view;
        if (itemView == null) {
            libraryViewHolder = new LibraryViewHolder();
            // Only a new cell pays for the findViewById lookups. Stashing the holder in the tag
            // lets a recycled cell skip them.
            itemView = inflater.inflate(LayoutResources.item_library, null);
            libraryViewHolder.thumb = (ImageView) itemView.findViewById(IdResources.iv);
            libraryViewHolder.playIcon = (ImageView) itemView.findViewById(IdResources.ivPlay);
            libraryViewHolder.infoText = (TextView) itemView.findViewById(IdResources.tvInfo);
            libraryViewHolder.infoText2 = (TextView) itemView.findViewById(IdResources.tvInfo2);
            libraryViewHolder.selectedView = itemView.findViewById(IdResources.viewSelected);
            libraryViewHolder.infoLayout = itemView.findViewById(IdResources.layoutInfo);
            itemView.setTag(libraryViewHolder);
        } else {
            libraryViewHolder = (LibraryViewHolder) itemView.getTag();
        }
        // The three views are resized on every bind. requestLayout after each pair makes the
        // changed layout parameters take effect.
        libraryViewHolder.thumb.getLayoutParams().width = itemSize;
        libraryViewHolder.thumb.getLayoutParams().height = itemSize;
        libraryViewHolder.thumb.requestLayout();
        libraryViewHolder.infoLayout.getLayoutParams().width = itemSize;
        libraryViewHolder.infoLayout.getLayoutParams().height = itemSize;
        libraryViewHolder.infoLayout.requestLayout();
        libraryViewHolder.selectedView.getLayoutParams().width = itemSize;
        libraryViewHolder.selectedView.getLayoutParams().height = itemSize;
        libraryViewHolder.selectedView.requestLayout();
        MediaFile mediaFile = items.get(i);
        // Only the first matching prefix loads a thumbnail. The image branch also fills infoText2
        // even when the info overlay stays hidden.
        if (r.b(mediaFile.file).startsWith("image")) {
            r.a(activity, r.g(mediaFile.file.getPath()), mediaFile.file.getPath(), libraryViewHolder.thumb);
            libraryViewHolder.infoText2.setText(r.d(mediaFile.file));
        } else if (r.b(mediaFile.file).startsWith("video")) {
            r.b(activity, r.g(mediaFile.file.getPath()), mediaFile.file.getPath(), libraryViewHolder.thumb, true);
        } else if (r.b(mediaFile.file).startsWith("audio")) {
            r.a(activity, r.g(mediaFile.file.getPath()), mediaFile.file.getPath(), libraryViewHolder.thumb, true);
        }
        // Both branches set visibility, so a recycled cell never keeps the overlay state of the
        // file it showed before.
        if (mediaFile.showInfo) {
            libraryViewHolder.infoLayout.setVisibility(View.VISIBLE);
            libraryViewHolder.infoText.setText(r.c(mediaFile.file));
            libraryViewHolder.infoText2.setText(r.d(mediaFile.file));
        } else {
            libraryViewHolder.infoLayout.setVisibility(View.GONE);
        }
        // The play icon shows for video and audio files and is hidden for everything else.
        libraryViewHolder.playIcon.setVisibility(r.b(mediaFile.file).startsWith("video") || r.b(mediaFile.file).startsWith("audio") ? View.VISIBLE : View.GONE);
        libraryViewHolder.selectedView.setVisibility(mediaFile.selected ? View.VISIBLE : View.GONE);
        return itemView;
    }

    /**
     * Caches one cell's child views. The lookups then run once per inflated view instead of on
     * every bind.
     */
    public static class LibraryViewHolder {

        public ImageView thumb;
        public View infoLayout;
        public ImageView playIcon;
        public TextView infoText;
        public TextView infoText2;
        public View selectedView;

        public LibraryViewHolder() {
        }
    }
}
