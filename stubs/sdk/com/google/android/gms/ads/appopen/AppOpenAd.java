// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad UI.
// Showing logs "AppOpenAd shown" under the tag Ads, once: the ad is then used up.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class AppOpenAd {
    private boolean used;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        callback.answer(adUnitId, new AppOpenAd());
    }

    public void show(Activity activity) {
        if (!used) {
            used = true;
            Log.i("Ads", "AppOpenAd shown");
        }
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
