// Stand-in for the MoPub SDK, which is not served here: no network, no ad UI.
package com.mopub.mobileads;

/**
 * Only two of MoPub's many error codes are declared here.
 */
public enum MoPubErrorCode {
    NO_FILL,
    AD_NOT_AVAILABLE
}
