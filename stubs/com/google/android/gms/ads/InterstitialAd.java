// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members that the app calls.
// There is no ad network on this machine, so no ad is ever loaded or shown; each request is logged under "Ads".
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        android.util.Log.i("Ads", "interstitial requested, none loaded: no ad network here");
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing, as no ad is ever loaded; so the listener's onAdClosed is never called either. */
    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
