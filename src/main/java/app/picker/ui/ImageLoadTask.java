/*
 * Runs off the UI thread to obtain a bitmap for one slide's file path, then posts an ImageSetTask
 * to the activity's UI thread, because views may only be changed there.
 */
package app.picker.ui;

import android.graphics.Bitmap;

import b.b.k.r;

import com.desasdk.media.views.PinchImageView;

import c.c.v.l.model.FileEntry;

public class ImageLoadTask implements Runnable {
	public final SlidePagerAdapter slidePager;
	public final FileEntry entry;
	public final PinchImageView image;

	public ImageLoadTask(SlidePagerAdapter slidePager, FileEntry entry, PinchImageView image) {
		this.slidePager = slidePager;
		this.entry = entry;
		this.image = image;
	}

	@Override
	public void run() {
		Bitmap bitmap = r.a(entry.file.getPath(), r.i(slidePager.activity));
		// The bitmap may be null; ImageSetTask shows a fallback icon in that case.
		slidePager.activity.runOnUiThread(new ImageSetTask(this, bitmap));
	}
}
