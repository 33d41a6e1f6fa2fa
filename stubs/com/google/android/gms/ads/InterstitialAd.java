// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members that the app calls.
// There is no ad network on this machine, so no request fills and no ad is shown, unless a test's own call to
// fillRequests has each request fill once the main looper runs; each request and each show is logged under "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static boolean fillRequests;

    private int requests;
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** For tests only: whether the requests made from now on fill, as a network's answer would. */
    public static void fillRequests(boolean fill) {
        fillRequests = fill;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Drops any loaded ad and starts loading anew; a later request replaces this one before it fills. */
    public void loadAd(AdRequest adRequest) {
        android.util.Log.i("Ads", "interstitial requested");
        loaded = false;
        final int request = ++requests;
        if (fillRequests) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loaded = request == requests;
                }
            });
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; it is closed as soon as the main looper runs, and the listener is told. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        android.util.Log.i("Ads", "interstitial shown");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
