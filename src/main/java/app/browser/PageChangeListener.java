/*
 * Keeps a SlideBrowserFragment's position field and its position label in step with the ViewPager.
 * Each page selection stores the zero-based index and shows it as a one-based counter over the
 * item count.
 */
package app.browser;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final SlideBrowserFragment parent;

    public PageChangeListener(SlideBrowserFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onPageSelected(int i) {
        parent.position = i;

        StringBuilder stringBuilder = new StringBuilder();
        // The stored index is zero-based, so selecting index 2 of 5 items shows "3/5".
        stringBuilder.append(parent.position + 1);
        stringBuilder.append("/");
        stringBuilder.append(parent.items.size());

        parent.positionText.setText(stringBuilder.toString());
    }

    @Override
    public void onPageScrolled(
            int i,
            float v,
            int i1) {
        // Nothing
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Nothing
    }
}
