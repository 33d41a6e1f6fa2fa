// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members that the app calls.
// No ad network is here: no ad fills unless a test calls InterstitialAd.fillRequests; requests log under "Ads".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
