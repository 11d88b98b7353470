package dg.facebook;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Start-up of the ad SDK, called from the Application before anything else.
 */
public class FacebookAdConfig {

    /**
     * The SDK is set up here once, before the first ad is requested.
     */
    public static void initFacebookAd(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    /**
     * True only inside the ad SDK's own process, where the app's own set-up must not run.
     */
    public static boolean isInAdProcess(Context context) {
        return AudienceNetworkAds.isInAdsProcess(context);
    }
}
