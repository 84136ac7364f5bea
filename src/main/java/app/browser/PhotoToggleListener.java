/*
 * Click handler that flips a PhotoBrowserFragment's header and footer together. It fades both out
 * and hides them when the header is visible, and fades both back in otherwise.
 */
package app.browser;

import android.view.View;
import android.view.animation.AnimationUtils;

public class PhotoToggleListener implements View.OnClickListener {
    public final PhotoBrowserFragment browser;

    public PhotoToggleListener(PhotoBrowserFragment browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        // Toggle  header and footer visibility
        if (browser.headerLayout.getVisibility() == View.VISIBLE) {
            browser.headerLayout.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_out));
            browser.headerLayout.setVisibility(View.GONE);

            browser.footerLayout.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_out));
            browser.footerLayout.setVisibility(View.GONE);

        } else {
            // On showing, views become VISIBLE before the fade-in starts; on hiding, the fade-out
            // starts first and GONE follows.
            browser.headerLayout.setVisibility(View.VISIBLE);
            browser.headerLayout.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_in));

            browser.footerLayout.setVisibility(View.VISIBLE);
            browser.footerLayout.startAnimation(AnimationUtils.loadAnimation(browser.activity, android.R.anim.fade_in));
        }
    }
}
