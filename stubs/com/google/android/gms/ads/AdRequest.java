package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads ad request (play-services-ads is not served), built by its
 * Builder.
 */
public final class AdRequest {
    private AdRequest() {
    }

    /** Stand-in for the ad request builder. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
