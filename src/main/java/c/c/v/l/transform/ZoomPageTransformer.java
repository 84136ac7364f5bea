package c.c.v.l.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The scale and alpha limits are static, so changing them affects every instance at once.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    public static float minScale = 0.85f;
    public static float minAlpha = 0.5f;

    /**
     * Zooms pages out as they leave the centre: position 0 is the page in view, -1 and 1 its
     * neighbours one full page away. The scale falls to minScale and the alpha to minAlpha.
     */
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        if (position < -1 || position > 1) {
            // Way off-screen on either side.
            view.setAlpha(0f);
        } else {
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Pulls the shrunk page back towards the centre, so the gap between pages stays small.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Fades in step with the scale, from minAlpha at minScale to 1 at full size.
            view.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));
        }
    }
}
