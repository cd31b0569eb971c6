/*
 * Stand-in for the Google Mobile Ads AdListener: the callbacks the launcher overrides, empty by
 * default.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
