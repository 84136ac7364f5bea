package c.d.b.a.e.a;

/**
 * Stand-in for the ads SDK's interstitial manager (its shrunk name): e is the loaded ad, null
 * while none is loaded.
 */
public final class vn2 {
    public i42 e;
}
