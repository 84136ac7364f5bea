package app.photo.editor.zoom;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Zoom-mode touch listener of the photo view: a pinch scales the photo and a drag moves it, and
 * the transparent backdrop follows both, so the two stay aligned.
 */
public class Dialogs implements View.OnTouchListener {

    /**
     * What the listener is given to reach the activity (ActivityHolder).
     */
    public interface ActivityListener {
    }

    public final ActivityListener listener;
    public final View backdrop;
    /**
     * Last drag point and the pinch start, in the parent's coordinates.
     */
    public float lastX, lastY;
    public float startSpan, startScale;
    public boolean pinching = false;

    public Dialogs(ActivityListener listener, View backdrop) {
        this.listener = listener;
        this.backdrop = backdrop;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The event comes in the photo view's own coordinates, which move and scale with it, so it
        // is mapped to the parent's coordinates first.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(v.getMatrix());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch. A third finger leaves the pinch start as
                // it was.
                if (e.getPointerCount() == 2) {
                    startSpan = span(e);
                    startScale = v.getScaleX();
                    // A zero span would divide by zero below. It leaves pinching off, so moves
                    // fall through to the drag branch.
                    pinching = startSpan > 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && e.getPointerCount() >= 2) {
                    // Scale is relative to the pinch start. With startScale 1.5 and the span going
                    // from 200 to 300, the scale is 1.5 * 300 / 200 = 2.25.
                    float scale = startScale * span(e) / startSpan;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                    backdrop.setScaleX(scale);
                    backdrop.setScaleY(scale);
                } else if (!pinching) {
                    float dx = e.getX() - lastX;
                    float dy = e.getY() - lastY;
                    v.setX(v.getX() + dx);
                    v.setY(v.getY() + dy);
                    backdrop.setX(backdrop.getX() + dx);
                    backdrop.setY(backdrop.getY() + dy);
                    // The point is updated after moving, so each event moves by the delta since
                    // the previous one.
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays down.
                if (e.getPointerCount() == 2) {
                    // With two pointers down, lifting index 0 keeps index 1 and lifting 1 keeps 0.
                    int index = e.getActionIndex() == 0 ? 1 : 0;
                    lastX = e.getX(index);
                    lastY = e.getY(index);
                    pinching = false;
                }
                break;
            default:
                break;
        }
        // Only the copy from obtain is recycled. The caller's event is left as it came.
        e.recycle();
        return true;
    }

    private static float span(MotionEvent e) {
        float x = e.getX(0) - e.getX(1);
        float y = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
