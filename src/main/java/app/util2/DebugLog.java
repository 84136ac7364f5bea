/*
 * Writes a message to the Android error log under the tag "d".
 */
package app.util2;

import android.util.Log;

public class DebugLog {
    public static void logError(String message) {
        Log.e("d", message);
    }
}
