/*
 * Decodes a PhotoBrowserFragment's file on a background thread and hands the result to the UI
 * thread. The UI thread shows the bitmap or, when decoding returned null, the broken-link icon.
 */
package app.browser;

import android.graphics.Bitmap;

import b.b.k.r;

import com.media.viewer.R;

// Load photo from file in the background
public class PhotoLoader implements Runnable {
    public final PhotoBrowserFragment browser;

    public PhotoLoader(PhotoBrowserFragment browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        final Bitmap photo = r.a(
                browser.photoFile.getPath(),
                r.i(browser.activity)
        );

        // Show loaded photo
        browser.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // View changes must happen on the UI thread, hence runOnUiThread; the null branch
                // covers a failed decode.
                if (photo != null) {
                    browser.photoView.setImageBitmap(photo);

                } else { // Show load error on error
                    browser.photoView.setImageResource(R.drawable.ic_xxl_link_broken_gray_padding_20);
                }
            }
        });
    }
}
