// Stand-in for the AppLovin MAX SDK, which is not served here: no network, no ad UI.
// The banner is a plain View.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

public class MaxAdView extends View {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /**
     * Does nothing here; the real loadAd fetches a banner.
     */
    public void loadAd() {}
}
