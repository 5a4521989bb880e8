// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ad UI.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here, unlike the real RewardItem, which gives an amount and a type.
 */
public interface RewardItem {
}
