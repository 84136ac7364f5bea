/*
 * Implements DragTouchListener.TouchCallback with no methods beyond its constructor, keeping only
 * the dialog it belongs to.
 */
package app.lorrozo;

import app.gesture.DragTouchListener;

public class MergeTouchCallback implements DragTouchListener.TouchCallback {
    public final LorroZoDialog dialog;

    public MergeTouchCallback(LorroZoDialog dialog) {
        this.dialog = dialog;
    }
}
