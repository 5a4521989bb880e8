// Stand-in for the MoPub SDK, which is not served here: no network, no ad UI.
// A load for a unit id is ready on the main thread; showing logs "MoPubInterstitial shown" under the tag Ads
// and uses it up.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPubInterstitial {
    private final String adUnitId;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Nothing is fetched and no listener hears the result, unlike MoPub, whose interstitial
     * reports loads to its listener.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = !adUnitId.isEmpty();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        Log.i("Ads", "MoPubInterstitial shown");
        return true;
    }
}
