// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad UI.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The real AdLoadCallback has no answer method; here the ad classes call it to deliver a load.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    // Answers a load on the main thread once the call has returned: the ad for a unit id, a failure for none.
    public void answer(final String adUnitId, final AdT ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    onAdFailedToLoad(new LoadAdError("No ad unit id"));
                } else {
                    onAdLoaded(ad);
                }
            }
        });
    }
}
