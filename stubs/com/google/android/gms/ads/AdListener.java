// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members that the app calls.
// There is no ad network on this machine, so no ad is ever loaded or shown; each request is logged under "Ads".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
