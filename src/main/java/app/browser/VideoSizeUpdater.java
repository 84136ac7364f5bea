/*
 * Delayed task that passes parentLayout's current size and the video's size to
 * ToolbarUtils.fitAspectRatio along with the surface view. It does nothing once mediaPlayer is
 * null, so a resize that runs after onDestroyView skips the player.
 */
package app.browser;

import app.util2.ToolbarUtils;

public class VideoSizeUpdater implements Runnable {
    public final VideoPlayerFragment fragment;

    public VideoSizeUpdater(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mediaPlayer != null) {
            ToolbarUtils.fitAspectRatio(
                    fragment.parentLayout.getWidth(),
                    fragment.parentLayout.getHeight(),
                    fragment.mediaPlayer.getVideoWidth(),
                    fragment.mediaPlayer.getVideoHeight(),
                    fragment.surfaceView
            );
        }
    }
}
