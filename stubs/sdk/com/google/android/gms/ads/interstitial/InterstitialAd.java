// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad UI.
// Showing logs "InterstitialAd shown" under the tag Ads, once: the ad is then used up.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private boolean used;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.answer(adUnitId, new InterstitialAd());
    }

    public void show(Activity activity) {
        if (!used) {
            used = true;
            Log.i("Ads", "InterstitialAd shown");
        }
    }
}
