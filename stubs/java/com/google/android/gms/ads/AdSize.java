package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): the banner size.
 */
public class AdSize {

    /**
     * Carries no width or height; the library's BANNER is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
