package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook's Audience Network (an ad service, not rebuilt): an interstitial that never
 * loads.
 */
public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    /**
     * Always false here; the library reports true once an ad loads.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
