// Stand-in for the AppLovin MAX SDK, which is not served here: no network, no ad UI.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /**
     * Ignored here; the real SDK records the mediation provider.
     */
    public void setMediationProvider(String mediationProvider) {}

    public AppLovinSdkSettings getSettings() {
        return settings;
    }
}
