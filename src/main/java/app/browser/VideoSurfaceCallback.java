/*
 * Starts playback once the fragment's SurfaceView has a surface. On the first creation it builds,
 * prepares and starts a MediaPlayer on the file, fits the surface, sets the total-time chronometer
 * and seek bar range, and begins the progress loop. A later surface creation only reattaches the
 * display to the existing player.
 */
package app.browser;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import app.util2.ToolbarUtils;

import java.io.IOException;

public class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final VideoPlayerFragment player;

    public VideoSurfaceCallback(VideoPlayerFragment player) {
        this.player = player;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // mediaPlayer is null only before the first surface, so the player is built once and its
        // position survives surface re-creation.
        if (player.mediaPlayer == null) { // Setup player on first time
            try {
                player.mediaPlayer = new MediaPlayer();
                player.mediaPlayer.setDataSource(player.videoPath);
                player.mediaPlayer.setDisplay(surfaceHolder);
                // prepare is synchronous, so the size and duration reads below already see the
                // file's values.
                player.mediaPlayer.prepare();
                player.mediaPlayer.start();
                player.mediaPlayer.setOnCompletionListener(new VideoCompletionListener(player));

                // Fit video frame
                ToolbarUtils.fitAspectRatio(
                        player.parentLayout.getWidth(),
                        player.parentLayout.getHeight(),
                        player.mediaPlayer.getVideoWidth(),
                        player.mediaPlayer.getVideoHeight(),
                        player.surfaceView
                );

                // A base of now minus the duration makes the stopped total-time chronometer read
                // the length: a 90000 ms file shows 01:30.
                player.totalTimeView.setBase(SystemClock.elapsedRealtime() - player.mediaPlayer.getDuration());
                // The seek bar range is the duration in ms, so SeekBarListener can pass progress
                // straight to seekTo.
                player.seekBar.setMax(player.mediaPlayer.getDuration());

                // Start progress updates
                Handler handler = new Handler();
                // ProgressUpdater reposts itself to the handler passed in; its first run comes
                // from a separate Handler 200 ms later.
                new Handler().postDelayed(new ProgressUpdater(player, handler), 200);
            } catch (IOException e) {
                // An IOException from setDataSource or prepare skips the rest of the setup, so no
                // progress loop starts.
                e.printStackTrace();
            }

        } else {
            // Reattaches only; the player's position and play state are kept.
            player.mediaPlayer.setDisplay(surfaceHolder);

        }
    }

    @Override
    public void surfaceChanged(
            SurfaceHolder surfaceHolder,
            int i,
            int i1,
            int i2) {
        // Nothing
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Nothing
    }
}
