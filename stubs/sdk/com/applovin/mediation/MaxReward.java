// Stand-in for the AppLovin MAX SDK, which is not served here: no network, no ad UI.
package com.applovin.mediation;

/**
 * Empty here, unlike the real MaxReward, which gives a label and an amount.
 */
public interface MaxReward {
}
