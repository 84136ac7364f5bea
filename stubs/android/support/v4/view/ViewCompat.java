package android.support.v4.view;

import android.view.View;

/** Stand-in for the old support library's ViewCompat (not served): the two calls the etsy grid makes. */
public class ViewCompat {
    public static boolean hasTransientState(View view) {
        return view.hasTransientState();
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
