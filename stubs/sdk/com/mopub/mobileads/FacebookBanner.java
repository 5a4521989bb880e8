// Stand-in for the MoPub SDK, which is not served here: no network, no ad UI.
package com.mopub.mobileads;

/**
 * Empty here, unlike the MoPub adapter class of this name, which loads banners through mediation.
 */
public class FacebookBanner {
}
