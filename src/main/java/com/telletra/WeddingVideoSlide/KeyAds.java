/*
 * Holds the ad app ID and ad unit IDs, read from string resources at start-up.
 */
package com.telletra.WeddingVideoSlide;

import android.content.Context;

public class KeyAds {
    /**
     * Each field stays an empty string until init runs, which GlobalApplication.onCreate does
     * outside the ad process; the fields are public and writable.
     */
    public static String ID_ADMOB = "";
    public static String KEY_ADMOB_BANNER = "";
    public static String KEY_ADMOB_FULL_BANNER = "";
    public static String KEY_ADMOB_ADVANCED = "";
    public static String KEY_FACEBOOK_ADVANCED = "";
    public static String KEY_FACEBOOK_BANNER = "";
    public static String KEY_FACEBOOK_FULL = "";
    public static String KEY_ADMOB_VIDEO_REWARDED = "";
    public static String KEY_FACEBOOK_REWARDED = "";
    public static String KEY_FACEBOOK_NATIVE_BANNER = "";

    /**
     * Each call reads every value again from the given context's resources; KEY_ADMOB_FULL_BANNER
     * comes from id_admob_full.
     */
    public static void init(Context context) {
        ID_ADMOB = context.getString(R.string.admob_ad_app_id);
        KEY_ADMOB_BANNER = context.getString(R.string.id_admob_banner);
        KEY_ADMOB_FULL_BANNER = context.getString(R.string.id_admob_full);
        KEY_ADMOB_ADVANCED = context.getString(R.string.id_admob_native);
        KEY_ADMOB_VIDEO_REWARDED = context.getString(R.string.id_admob_rewarded);
        KEY_FACEBOOK_BANNER = context.getString(R.string.id_facebook_banner);
        KEY_FACEBOOK_ADVANCED = context.getString(R.string.id_facebook_native);
        KEY_FACEBOOK_FULL = context.getString(R.string.id_facebook_full);
        KEY_FACEBOOK_REWARDED = context.getString(R.string.id_facebook_rewarded);
        KEY_FACEBOOK_NATIVE_BANNER = context.getString(R.string.id_facebook_banner_native);
    }
}
