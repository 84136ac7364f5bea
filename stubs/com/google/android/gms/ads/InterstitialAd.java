package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial ad (play-services-ads is not served). The
 * stand-in ad service loads no ad: a load request is dropped, so the ad is never loaded and show
 * does nothing.
 */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** No ad service is reachable, so the unit id is not sent anywhere. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad: nothing is served here. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad has finished loading: none ever does here. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: none is ever loaded here, so there is nothing to show. */
    public void show() {
    }
}
