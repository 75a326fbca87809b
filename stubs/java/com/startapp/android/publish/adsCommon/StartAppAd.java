package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for StartApp's ad SDK (an ad service, not rebuilt): showing an ad does nothing.
 */
public class StartAppAd {

    /**
     * Shows nothing; the library displays an ad.
     */
    public static void showAd(Context context) {
    }
}
