// Plain stand-in for Facebook's Audience Network SDK, which cannot reach its ad server here:
// the SDK's set-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        // Only sets a flag, while the real SDK starts its set-up here.
        initialized = true;
    }

    /**
     * This stand-in starts no process of its own, so no process is the ad SDK's.
     */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
