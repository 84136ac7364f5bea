/*
 * Builds a blurred artwork image for the player. The source bitmap is made on the calling
 * background thread from the fragment's path. The UI thread then blurs it with RenderScript's
 * intrinsic blur and shows it in the given ImageView.
 */
package app.browser;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;

import b.b.k.r;

public class ThumbnailBlurTask implements Runnable {
    public final VideoPlayerFragment fragment;
    public final ImageView thumbnailView;

    public ThumbnailBlurTask(VideoPlayerFragment fragment, ImageView thumbnailView) {
        this.fragment = fragment;
        this.thumbnailView = thumbnailView;
    }

    @Override
    public void run() {
        // Create thumbnail bitmap
        final Bitmap source = r.c(fragment.activity, fragment.videoPath);

        // Blur bitmap on the UI thread
        fragment.activity.runOnUiThread(new Runnable() {
            public void run() {
                // Show it
                thumbnailView.setVisibility(View.VISIBLE);

                // The output bitmap matches the source's size and density, so the blurred image
                // scales the same as the original.
                Bitmap blurred = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                blurred.setDensity(source.getDensity());

                // Blur image
                RenderScript rs = RenderScript.create(fragment.activity);
                // U8_4 means four 8-bit channels, which matches ARGB_8888 for both allocations.
                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

                Allocation in = Allocation.createFromBitmap(rs, source);
                Allocation out = Allocation.createFromBitmap(rs, blurred);

                // Radius 2 gives a light blur; ScriptIntrinsicBlur accepts radii above 0 up to 25.
                script.setRadius(2);
                script.setInput(in);
                script.forEach(out);

                // copyTo writes the script output into the bitmap. The RenderScript context is
                // destroyed only after this, because the allocations belong to it.
                out.copyTo(blurred);

                // Destroy renderscript
                rs.destroy();

                // Set blurred thumbnail
                thumbnailView.setImageBitmap(blurred);
            }
        });
    }
}
