/*
 * Supplies the pages of a swipeable viewer, one per file entry. GIF files play in a GIFView; other
 * files show a placeholder in a PinchImageView while an ImageLoadTask loads the bitmap on a new
 * thread and sets it on the UI thread. The page's root view is the object the pager tracks, so
 * isViewFromObject is an identity test and destroyItem removes that same view.
 */
package app.picker.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.resources.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;

import com.desasdk.media.views.GIFView;
import com.desasdk.media.views.PinchImageView;

import c.c.v.l.model.FileEntry;

import java.util.List;
import java.util.Locale;

public class SlidePagerAdapter extends PagerAdapter {

	public Activity activity;
	public LayoutInflater inflater;
	public List<FileEntry> items;
	public View.OnClickListener clickListener;
	public View.OnTouchListener touchListener;

	/**
	 * The click listener is attached to still images only after they load, in ImageSetTask; the
	 * touch listener goes on every page's GIF view.
	 */
	public SlidePagerAdapter(Activity activity, List<FileEntry> items, View.OnClickListener clickListener, View.OnTouchListener touchListener) {
		this.activity = activity;
		this.items = items;
		this.clickListener = clickListener;
		this.touchListener = touchListener;
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is not attached during inflation, because it is added to the container further
		// down.
		View view = inflater.inflate(LayoutResources.item_library_slide, container, false);

		PinchImageView image = (PinchImageView) view.findViewById(IdResources.iv);
		GIFView gifView = (GIFView) view.findViewById(IdResources.gifView);
		gifView.setOnTouchListener(touchListener);

		FileEntry entry = items.get(position);
		// The test is a suffix match in any case, so a name ending ".GIF" is a GIF too.
		if (!entry.file.getPath().toLowerCase(Locale.US).endsWith(".gif")) {
			gifView.setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
			image.setImageResource(DrawableResources.ic_xxl_clock_gray_padding_20);
			// Each non-GIF page starts its own thread; the placeholder stays until the result is
			// posted back.
			new Thread(new ImageLoadTask(this, entry, image)).start();
		} else {
			image.setVisibility(View.GONE);
			gifView.setVisibility(View.VISIBLE);
			gifView.loadGif(entry.file.getPath());
		}

		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast expects the slide layout's root to be a RelativeLayout, since that root is the
		// object instantiateItem returned.
		container.removeView((RelativeLayout) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
