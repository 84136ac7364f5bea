package app.menu;

import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Reveals the ad view once the callback t() fires.
 */
public final class AdShowListener extends c.d.b.a.a.c_2 {
    public final AdView adView;

    public AdShowListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void t() {
        this.adView.setVisibility(View.VISIBLE);
    }
}
