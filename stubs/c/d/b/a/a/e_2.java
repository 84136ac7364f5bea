package c.d.b.a.a;

/**
 * Stand-in for the ads SDK's ad request (its shrunk name), built from its builder a_2.
 */
public final class e_2 {
    public e_2(a_2 builder) {
    }

    /** Stand-in for the ad request builder. */
    public static final class a_2 {
    }
}
