package c.c.v.l.transform;

import androidx.viewpager.widget.ViewPager;

/**
 * The scale and alpha limits are static, so changing them affects every instance at once.
 */
public class ZoomPageTransformer implements ViewPager.j {
    public static float minScale = 0.85f;
    public static float minAlpha = 0.5f;
}
