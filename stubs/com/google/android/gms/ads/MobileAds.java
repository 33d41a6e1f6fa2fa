// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members that the app calls.
// No ad network is here: no ad fills unless a test calls InterstitialAd.fillRequests; requests log under "Ads".
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
