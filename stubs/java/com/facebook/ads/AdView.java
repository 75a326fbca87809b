package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Facebook's Audience Network (an ad service, not rebuilt): an empty banner that never
 * loads.
 */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Never requests an ad, unlike the library's loadAd.
     */
    public void loadAd() {
    }
}
