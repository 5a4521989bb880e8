/*
 * Requests one AdMob app-open ad with the ADMOB_OPEN_APP unit as soon as it is constructed, and
 * leaves the result in a static field rather than in the instance.
 */
package com.vellalor.aliensimpleskin.config;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

// Loads the app-open ad when the app starts; MainActivity shows it.
public class AppOpenManager {

    /**
     * Null until the load callback runs, and null again after a failed load.
     */
    public static AppOpenAd appOpenAd;

    public AppOpenManager(Application application) {
        AppOpenAd.load(application, SettingsAlien.ADMOB_OPEN_APP, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        appOpenAd = null;
                    }
                });
    }
}
