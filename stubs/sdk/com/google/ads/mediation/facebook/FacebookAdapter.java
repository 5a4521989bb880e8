// Stand-in for the Google Mobile Ads Facebook mediation adapter, which is not served here.
package com.google.ads.mediation.facebook;

/**
 * Empty here; the real adapter serves Audience Network ads through mediation.
 */
public class FacebookAdapter {
}
