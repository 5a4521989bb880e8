// Stand-in for the MoPub SDK, which is not served here: no network, no ad UI.
// The banner is a plain View.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

public class MoPubView extends View {
    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {}

    /**
     * Does nothing here, unlike MoPub, which requests and shows a banner for the set unit id.
     */
    public void loadAd(MoPubAdSize adSize) {}

    public enum MoPubAdSize {
        HEIGHT_50
    }
}
