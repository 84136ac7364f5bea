/*
 * Self-rescheduling task that every 200 ms copies the VideoPlayerFragment's playback position into
 * its current-time chronometer and seek bar. It stops once mediaPlayer is null.
 */
package app.browser;

import android.os.Handler;
import android.os.SystemClock;

public class ProgressUpdater implements Runnable {
    // Update progress periodically
    public final VideoPlayerFragment fragment;
    public final Handler handler;

    public ProgressUpdater(VideoPlayerFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (fragment.mediaPlayer != null) {
            // Setting the base to now minus the position makes the Chronometer display the
            // position: 65000 ms played shows 01:05.
            fragment.currentTimeView.setBase(SystemClock.elapsedRealtime() - fragment.mediaPlayer.getCurrentPosition());
            fragment.seekBar.setProgress(fragment.mediaPlayer.getCurrentPosition());

            // Rescheduling happens only inside the null check, so the loop ends when onDestroyView
            // clears the player.
            handler.postDelayed(this, 200);
        }
    }
}
