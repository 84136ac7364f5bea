package c.d.b.a.e.a;

/**
 * Stand-in for the ads SDK's loaded-ad handle (its shrunk name).
 */
public class i42 {
    public boolean loaded;

    /** Whether the ad has finished loading. */
    public boolean X() {
        return loaded;
    }
}
