// Stand-in for the Meta Audience Network SDK, which is not served here: no network, no ad UI.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignored here; the real call records the data processing options.
     */
    public static void setDataProcessingOptions(String[] dataProcessingOptions) {}
}
