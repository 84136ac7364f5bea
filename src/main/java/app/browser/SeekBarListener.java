/*
 * Seeks the fragment's media player to the seek bar value when the user lets go of the thumb.
 * Drags in between are ignored, so playback jumps once per gesture.
 */
package app.browser;

import android.media.MediaPlayer;
import android.os.Build;
import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerFragment fragment;

    public SeekBarListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in milliseconds because VideoSurfaceCallback sets the bar's max to the
        // duration. API 26 and above seek to the closest frame; older releases use the plain
        // seekTo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fragment.mediaPlayer.seekTo(seekBar.getProgress(), MediaPlayer.SEEK_CLOSEST);
        } else {
            fragment.mediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Nothing
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing
    }
}
