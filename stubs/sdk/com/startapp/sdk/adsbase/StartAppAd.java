// Stand-in for the Start.io SDK, which is not served here: no network, no ad UI.
// A load answers its listener on the main thread (it fails when the SDK was given an empty app id); showing a
// loaded ad logs "StartAppAd shown" under the tag Ads, completes the video of a rewarded one, and uses it up.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {
    private AdMode adMode;
    private boolean loaded;
    private VideoListener videoListener;

    public StartAppAd(Context context) {}

    public static void disableSplash() {}

    /**
     * Only logs, unlike Start.io, which shows an interstitial on the spot.
     */
    public static void showAd(Context context) {
        Log.i("Ads", "StartAppAd shown");
    }

    public void loadAd(final AdMode adMode, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                StartAppAd.this.adMode = adMode;
                loaded = !"".equals(StartAppSDK.appId);
                if (loaded) {
                    listener.onReceiveAd(StartAppAd.this);
                } else {
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean showAd() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("Ads", "StartAppAd shown");
        // The video counts as completed at once with no playback, unlike Start.io, where
        // completion follows the viewer watching it.
        if (adMode == AdMode.REWARDED_VIDEO && videoListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    videoListener.onVideoCompleted();
                }
            });
        }
        return true;
    }

    public enum AdMode {
        REWARDED_VIDEO
    }
}
