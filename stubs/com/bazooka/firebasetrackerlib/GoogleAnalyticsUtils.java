// Plain stand-in for the maker's analytics library, which no registry serves: keeps the tracking id
// and sends nothing.
package com.bazooka.firebasetrackerlib;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsUtils {
    private static GoogleAnalyticsUtils instance;
    private String trackingId;

    public static GoogleAnalyticsUtils getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsUtils();
        }
        return instance;
    }

    public void initTracker(Context context, String trackingId) {
        this.trackingId = trackingId;
        Log.i("GoogleAnalyticsUtils", "tracker " + trackingId);
    }
}
