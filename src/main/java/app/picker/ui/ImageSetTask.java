/*
 * Runs on the UI thread with an ImageLoadTask's result, showing the bitmap and enabling the
 * pager's click listener, or a broken-link icon when the bitmap is null.
 */
package app.picker.ui;

import android.graphics.Bitmap;

import app.resources.DrawableResources;

public class ImageSetTask implements Runnable {
	public final ImageLoadTask imageLoadTask;
	public final Bitmap bitmap;

	public ImageSetTask(ImageLoadTask imageLoadTask, Bitmap bitmap) {
		this.imageLoadTask = imageLoadTask;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			imageLoadTask.image.setImageBitmap(bitmap);
			// The click listener is attached here only after a successful load.
			imageLoadTask.image.setOnClickListener(imageLoadTask.slidePager.clickListener);
		} else {
			imageLoadTask.image.setImageResource(DrawableResources.ic_xxl_link_broken_gray_padding_20);
		}
	}
}
