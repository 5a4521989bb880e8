// Stand-in for the Start.io SDK, which is not served here: no network, no ad UI.
// The banner is a plain View.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

/**
 * Loads nothing here, unlike Start.io's banner, which fetches and shows an ad once placed in a
 * layout.
 */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
