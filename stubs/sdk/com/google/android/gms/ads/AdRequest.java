// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad UI.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            // Drops the extras here; the real builder attaches them to the request.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
