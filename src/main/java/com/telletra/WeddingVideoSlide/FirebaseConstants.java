/*
 * Keys and default values for flags driven by Firebase.
 */
package com.telletra.WeddingVideoSlide;

import java.util.HashMap;

public class FirebaseConstants {
    /**
     * Prefix shared by the FBASE_ keys; REQUEST_MORE_APP does not use it.
     */
    public static final String FBASE_ROOT = "WEDDING_VIDEO_SLIDE_";
    public static final String REQUEST_MORE_APP = "ALL_REQUEST_MORE_APP";
    public static final String FBASE_CHECK_UPDATE = FBASE_ROOT + "REQUEST_CHECK_UPDATE_APP";
    public static final String FBASE_NAVIGATE_AD = FBASE_ROOT + "REQUEST_NAVIGATE_AD";
    public static final String FBASE_LIST_STICKER = FBASE_ROOT + "REQUEST_LIST_STICKER";

    /**
     * Builds a new map on each call, with every key mapped to Integer 1, so a caller may change it
     * freely.
     */
    public static HashMap<String, Object> getDefaultValues() {
        HashMap<String, Object> tmp = new HashMap<>();
        tmp.put(REQUEST_MORE_APP, 1);
        tmp.put(FBASE_CHECK_UPDATE, 1);
        tmp.put(FBASE_LIST_STICKER, 1);
        tmp.put(FBASE_NAVIGATE_AD, 1);
        return tmp;
    }
}
