/*
 * Lets shared game code show or hide ads on the platform.
 */
package com.bradetia.game;

public interface AdsController {


    public void showBannerAd();
    public void hideBannerAd();
    public void showGecis();
}
