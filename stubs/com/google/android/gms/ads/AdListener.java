package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener (play-services-ads is not served). The stand-in ad
 * service loads no ad, so onAdLoaded is never called by it.
 */
public class AdListener {
    public void onAdLoaded() {
    }
}
