// Plain stand-in for Facebook's Audience Network SDK, which cannot reach its ad server here:
// a native ad with a media view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Ignores mediaView and iconView, which the SDK fills with the ad's media and icon.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        register(view, clickableViews);
    }
}
