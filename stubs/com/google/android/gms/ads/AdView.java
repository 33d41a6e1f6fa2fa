// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members that the app calls.
// No ad network is here: no ad fills unless a test calls InterstitialAd.fillRequests; requests log under "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: an empty view, since no ad comes to fill it. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        android.util.Log.i("Ads", "banner requested, none loaded: no ad network here");
    }

    public void destroy() {
    }
}
