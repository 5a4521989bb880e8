// Stand-in for the Start.io SDK, which is not served here: no network, no ad UI.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
