package app.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drags the touched view with the finger, kept within its parent's bounds.
 */
public class DragTouchListener implements View.OnTouchListener {

    /**
     * Holder of the screen that owns the dragged view.
     */
    public interface TouchCallback {
    }

    public final ViewGroup parent;
    public final TouchCallback callback;
    // offset between the view's position and the finger, taken on touch down
    private float dX, dY;

    public DragTouchListener(ViewGroup parent, TouchCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The min caps x at the parent's width minus the view's, then the max lifts it to
                // 0. A view wider than its parent is therefore pinned at x = 0, not hanging off
                // the right edge.
                float x = Math.max(0, Math.min(event.getRawX() + dX, parent.getWidth() - view.getWidth()));
                float y = Math.max(0, Math.min(event.getRawY() + dY, parent.getHeight() - view.getHeight()));
                view.setX(x);
                view.setY(y);
                break;
        }
        // Consuming the down event is what keeps the move events coming to this listener.
        return true;
    }
}
