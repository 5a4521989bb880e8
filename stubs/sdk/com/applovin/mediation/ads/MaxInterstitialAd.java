// Stand-in for the AppLovin MAX SDK, which is not served here: no network, no ad UI.
// A load for a unit id makes it ready on the main thread; showing logs "MaxInterstitialAd shown" under the tag Ads
// and uses it up.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MaxInterstitialAd {
    private final String adUnitId;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty unit id silently leaves the ad unready, while the real SDK reports
                // loads to a listener.
                ready = !adUnitId.isEmpty();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            ready = false;
            Log.i("Ads", "MaxInterstitialAd shown");
        }
    }
}
