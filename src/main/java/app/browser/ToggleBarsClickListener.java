/*
 * Toggles the picker browser's header and footer together on a click. Both fade out when the
 * header is visible, and both fade in otherwise, using the fragment's public views and activity.
 */
package app.browser;

import android.view.View;
import android.view.animation.AnimationUtils;

public class ToggleBarsClickListener implements View.OnClickListener {

    public final PickerBrowserFragment browser;

    public ToggleBarsClickListener(PickerBrowserFragment browser){
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        // Only the header's visibility is checked, and the footer is made to match it.
        if (browser.header.getVisibility() == View.VISIBLE) {
            this.browser.header.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_out));
            // The fade-out is started before the view is set to GONE.
            this.browser.header.setVisibility(View.GONE);
            this.browser.footer.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_out));
            this.browser.footer.setVisibility(View.GONE);
        } else {
            // When showing, both bars fade in.
            this.browser.header.setVisibility(View.VISIBLE);
            this.browser.header.startAnimation(AnimationUtils.loadAnimation(this.browser.activity, android.R.anim.fade_in));
            this.browser.footer.setVisibility(View.VISIBLE);
            this.browser.footer.startAnimation(AnimationUtils.loadAnimation(this.browser.activity, android.R.anim.fade_in));
        }
    }

}
