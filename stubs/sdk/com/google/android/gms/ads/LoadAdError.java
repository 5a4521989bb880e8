// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad UI.
package com.google.android.gms.ads;

/**
 * Holds only a message here; the real error also has a code and a domain.
 */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
