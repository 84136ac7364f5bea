package app.menu;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Reveals the ad view once the ad has loaded.
 */
public final class AdShowListener extends AdListener {
    public final AdView adView;

    public AdShowListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
    }
}
