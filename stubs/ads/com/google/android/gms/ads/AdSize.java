/*
 * Stand-in for the Google Mobile Ads AdSize: only the smart banner size that the launcher asks for.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
