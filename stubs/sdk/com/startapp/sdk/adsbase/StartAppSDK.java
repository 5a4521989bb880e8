// Stand-in for the Start.io SDK, which is not served here: no network, no ad UI.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    // The app id given to init; ads fail to load when it is empty.
    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    /**
     * Ignored here, unlike Start.io, which stores the user's consent.
     */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {}
}
