/*
 * Static helpers, mostly for building strings from strings and ints, either through a
 * StringBuilder given an initial capacity or by plain concatenation. The rest draw a bitmap onto a
 * canvas, read a binder interface from a Parcel, or pass arguments to d_2 before returning an
 * exception or storing into a map. The methods share no state and need no call order. CropTask
 * uses newBuilderFrom for a log line and drawBitmapAt to place bitmap strips.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import c.d.b.a.b.l.d_2;
import c.d.b.a.c.a_2;
import c.d.b.a.e.a.i42;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class Utils {

    /**
     * String.valueOf turns a null s into "null", so null counts as 4 plus offset.
     */
    public static int lengthWithOffset(String s, int offset) {
        return String.valueOf(s).length() + offset;
    }

    /**
     * The exception is returned, not thrown, and carries neither label nor t, so the caller must
     * throw it.
     */
    public static RemoteException remoteFailure(String label, Throwable t) {
        d_2.b(label, t);
        return new RemoteException();
    }

    public static a_2 readInterface(Parcel in) {
        a_2 result = a_2.a_3.a(in.readStrongBinder());
        // The parcel is recycled here and must not be used by the caller afterwards.
        in.recycle();
        return result;
    }

    /**
     * Capacity only presizes the builder and does not change the text, but a negative value makes
     * the constructor throw.
     */
    public static String concatWithInt(int capacity, String s, int n) {
        return new StringBuilder(capacity).append(s).append(n).toString();
    }

    public static String concatMixed(int capacity, String s, int n, String t, int m) {
        return new StringBuilder(capacity).append(s).append(n).append(t).append(m).toString();
    }

    public static String concatTwo(int capacity, String s, String t) {
        return new StringBuilder(capacity).append(s).append(t).toString();
    }

    public static String concatThree(int capacity, String s, String t, String u) {
        return new StringBuilder(capacity).append(s).append(t).append(u).toString();
    }

    /**
     * f is rendered by its toString, and any null argument appears as "null".
     */
    public static String concatFragment(String s, Fragment f, String t) {
        return s + f + t;
    }

    public static String concat(String s, String t) {
        return s + t;
    }

    public static String concatThreeStrings(String s, String t, String u) {
        return s + t + u;
    }

    /**
     * The caller's builder keeps the appended text, so "a" with 5 and "x" returns "a5x" and leaves
     * the builder holding it.
     */
    public static String appendIntAndString(StringBuilder b, int n, String s) {
        b.append(n);
        b.append(s);
        return b.toString();
    }

    public static String appendTwoStrings(StringBuilder b, String s, String t) {
        b.append(s);
        b.append(t);
        return b.toString();
    }

    public static String appendParserPosition(XmlPullParser p, StringBuilder b, String s) {
        b.append(p.getPositionDescription());
        b.append(s);
        return b.toString();
    }

    public static StringBuilder newBuilderFour(int capacity, String s, String t, String u, String v) {
        return new StringBuilder(capacity).append(s).append(t).append(u).append(v);
    }

    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * A fresh default Paint is used on every call, and x, y is the bitmap's top-left corner.
     */
    public static void drawBitmapAt(Canvas c, Bitmap b, float x, float y) {
        c.drawBitmap(b, x, y, new Paint());
    }

    public static void putChecked(String tag, String key, i42 rh, String n, LinkedHashMap m, String key2, i42 value) {
        // If either d_2.a call throws, the put never happens; only key2 is used as the map key.
        d_2.a(tag, key);
        d_2.a(rh, n);
        m.put(key2, value);
    }

}
