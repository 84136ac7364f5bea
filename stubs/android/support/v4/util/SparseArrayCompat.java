package android.support.v4.util;

import android.util.SparseArray;

/** Stand-in for the old support library's SparseArrayCompat (not served), which the etsy grid uses. */
public class SparseArrayCompat<E> extends SparseArray<E> {
}
