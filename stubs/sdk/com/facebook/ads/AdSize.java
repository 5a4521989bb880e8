// Stand-in for the Meta Audience Network SDK, which is not served here: no network, no ad UI.
package com.facebook.ads;

public class AdSize {
    /**
     * Has no size here, unlike the real banner size, which is 50 dp high.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
