// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad UI.
// Showing logs "RewardedAd shown" under the tag Ads, then gives the reward on the main thread, once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private boolean used;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.answer(adUnitId, new RewardedAd());
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        if (used) {
            return;
        }
        used = true;
        Log.i("Ads", "RewardedAd shown");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every show rewards here; the real ad rewards only a user who watches long
                // enough.
                listener.onUserEarnedReward(new RewardItem() {});
            }
        });
    }
}
