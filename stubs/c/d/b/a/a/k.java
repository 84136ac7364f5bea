package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.e.a.vn2;

/**
 * Stand-in for the ads SDK's interstitial ad (its shrunk name). The stand-in ad service loads no
 * ad: a load request is dropped, so the manager's ad stays null and show does nothing.
 */
public final class k {
    public final vn2 a = new vn2();
    public final Context context;
    public String adUnitId;

    public k(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: nothing is served here. */
    public void a(e_2 request) {
    }

    /** Shows the loaded ad: none is ever loaded here, so there is nothing to show. */
    public void a() {
    }
}
