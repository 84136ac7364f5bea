/*
 * Forwards every touch on the fragment's parent layout to its gesture detector and returns the
 * detector's answer, so single and double taps there reach GestureListener.
 */
package app.browser;

import android.view.MotionEvent;
import android.view.View;

public class VideoTouchListener implements View.OnTouchListener {
    public final VideoPlayerFragment fragment;

    public VideoTouchListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return fragment.gestureDetector.onTouchEvent(motionEvent);
    }
}
