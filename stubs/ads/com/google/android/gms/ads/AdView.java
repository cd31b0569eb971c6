/*
 * Stand-in for the Google Mobile Ads banner view: a plain View, so its visibility works, that
 * shows no ad. loadAd finishes at once and counts the requests.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public int requests;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        requests++;
    }
}
