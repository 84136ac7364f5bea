/*
 * Keeps the picker browser in step with the pager. When a page is selected, it writes the new
 * index back into the fragment and refreshes the counter, the select label and the select icon
 * from that item's selected flag.
 */
package app.browser;

import androidx.viewpager.widget.ViewPager;

import app.resources.DrawableResources;
import app.resources.StringIds;

public class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final PickerBrowserFragment browser;

    public PageChangeListener2(PickerBrowserFragment browser) {
        this.browser = browser;
    }

    @Override
    public void onPageSelected(int i) {
        browser.position = i;
        // The counter is one-based, so selecting index 2 of 5 items shows "3/5".
        browser.positionText.setText((browser.position + 1) + "/" + browser.items.size());
        browser.selectText.setText(browser.getString(browser.items.get(i).selected ? StringIds.deselect: StringIds.select));
        browser.selectButton.setImageResource(browser.items.get(i).selected ? DrawableResources.ic_cancel : DrawableResources.ic_done);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }
}
