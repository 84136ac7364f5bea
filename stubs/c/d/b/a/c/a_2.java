package c.d.b.a.c;

import android.os.IBinder;

/**
 * Stand-in for the ads SDK's object wrapper (its shrunk name): holds the remote binder.
 */
public class a_2 {
    public final IBinder binder;

    public a_2(IBinder binder) {
        this.binder = binder;
    }

    /** Stand-in for the wrapper's stub: wraps a binder, null for none. */
    public static final class a_3 {
        public static a_2 a(IBinder binder) {
            return binder == null ? null : new a_2(binder);
        }
    }
}
