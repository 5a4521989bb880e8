// Stand-in for the Meta Audience Network SDK, which is not served here: no network, no ad UI.
// The banner is a plain View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing here; the real loadAd fetches a banner.
     */
    public void loadAd() {}
}
