/*
 * Stand-in for the Google Mobile Ads AdRequest (the ads service is not rebuilt here): an empty
 * request made by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
