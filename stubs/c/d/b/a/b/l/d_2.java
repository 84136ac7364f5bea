package c.d.b.a.b.l;

import android.util.Log;

import c.d.b.a.e.a.i42;

/**
 * Stand-in for the ads SDK's logger (its shrunk name): writes to the Android log.
 */
public final class d_2 {
    private static final String TAG = "Ads";

    public static void a(String tag, String message) {
        Log.d(TAG, tag + message);
    }

    public static void a(i42 ad, String message) {
        Log.d(TAG, ad + message);
    }

    public static void b(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void d(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
