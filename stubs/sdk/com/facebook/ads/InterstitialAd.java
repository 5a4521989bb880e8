// Stand-in for the Meta Audience Network SDK, which is not served here: no network, no ad UI.
// A load for a placement id is ready on the main thread; showing logs "InterstitialAd (Audience Network) shown"
// under the tag Ads and uses it up.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No listener is told the result, while the real SDK reports loads to an
                // InterstitialAdListener.
                loaded = !placementId.isEmpty();
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("Ads", "InterstitialAd (Audience Network) shown");
        return true;
    }
}
