/*
 * Toggles the header and footer of a SlideBrowserFragment on click. When the header is visible,
 * both fade out and become GONE; otherwise both become VISIBLE again. Only the header's visibility
 * decides the branch, and the footer follows it.
 */
package app.browser;

import android.view.View;
import android.view.animation.AnimationUtils;

public class ControlsToggleListener implements View.OnClickListener {
    public final SlideBrowserFragment parent;

    public ControlsToggleListener(SlideBrowserFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (parent.header.getVisibility() == View.VISIBLE) {
            parent.header.startAnimation(AnimationUtils.loadAnimation(parent.activity, android.R.anim.fade_out));
            parent.header.setVisibility(View.GONE);

            parent.footer.startAnimation(AnimationUtils.loadAnimation(parent.activity, android.R.anim.fade_out));
            parent.footer.setVisibility(View.GONE);

        } else {
            // Visibility is set before the fade-in starts, so the animation plays on a view that
            // is already shown.
            parent.header.setVisibility(View.VISIBLE);
            parent.header.startAnimation(AnimationUtils.loadAnimation(parent.activity, android.R.anim.fade_in));

            parent.footer.setVisibility(View.VISIBLE);
        }
    }
}
