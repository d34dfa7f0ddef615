// Stand-in for Google Mobile Ads' AdRequest: an empty request; no ad service is reached.
package com.google.android.gms.ads;

public class AdRequest {

    /** The code every load in these stand-ins answers with: the ad server had no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
