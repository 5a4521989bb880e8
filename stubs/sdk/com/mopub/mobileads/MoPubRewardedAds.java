// Stand-in for the MoPub SDK, which is not served here: no network, no ad UI.
// Results reach the listener that is set when they arrive, on the main thread; showing a loaded ad reports it
// started, completed with a reward, then closed, and uses it up.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedAds {
    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedAdListener listener;

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public static void loadRewardedAd(final String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!adUnitId.isEmpty()) {
                    loaded.add(adUnitId);
                }
                if (listener == null) {
                    return;
                }
                if (adUnitId.isEmpty()) {
                    listener.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                } else {
                    listener.onRewardedAdLoadSuccess(adUnitId);
                }
            }
        });
    }

    public static void showRewardedAd(final String adUnitId) {
        final boolean available = loaded.remove(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!available) {
                    listener.onRewardedAdShowError(adUnitId, MoPubErrorCode.AD_NOT_AVAILABLE);
                    return;
                }
                // All three callbacks fire at once with no video played, unlike MoPub, where
                // completion waits for the viewer to finish watching.
                listener.onRewardedAdStarted(adUnitId);
                listener.onRewardedAdCompleted(Collections.singleton(adUnitId), new MoPubReward());
                listener.onRewardedAdClosed(adUnitId);
            }
        });
    }
}
