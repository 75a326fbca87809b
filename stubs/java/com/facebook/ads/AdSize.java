package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network (an ad service, not rebuilt): the banner size.
 */
public enum AdSize {
    /**
     * Only one size here; the library offers more.
     */
    BANNER_HEIGHT_50
}
