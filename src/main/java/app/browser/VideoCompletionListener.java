/*
 * When playback reaches the end, the fragment's play/pause button goes back to the play icon, so
 * the next tap on it takes the start branch of onClick.
 */
package app.browser;

import android.media.MediaPlayer;

import com.media.viewer.R;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerFragment fragment;

    public VideoCompletionListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Reset button to start after completion
        fragment.playPauseView.setImageResource(R.drawable.ic_l_play);
    }
}
