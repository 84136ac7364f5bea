/*
 * Subclasses supply a Bitmap through render, built from their own fields.
 */
package app.gradient;

import android.graphics.Bitmap;

public abstract class BitmapSource {
    public abstract Bitmap render();
}
