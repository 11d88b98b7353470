// Plain stand-in for Facebook's Audience Network SDK, which cannot reach its ad server here:
// a native ad. An ad with an empty placement id fails; any other loads, on the main thread, as an
// ad with no creative text.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        NONE, ALL
    }

    private final String placementId;
    private NativeAdListener listener;
    private View registeredView;
    private List<View> clickableViews;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(NativeAdBase.this, new AdError(AdError.NO_FILL, "No placement id"));
                } else {
                    listener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    /**
     * Only keeps the views; unlike the SDK, no click or impression is tracked, so onAdClicked and
     * onLoggingImpression never fire.
     */
    void register(View view, List<View> clickableViews) {
        this.registeredView = view;
        this.clickableViews = clickableViews;
    }

    public void unregisterView() {
        register(null, null);
    }

    /**
     * Drops the views and the listener, so a load still under way reports nothing.
     */
    public void destroy() {
        unregisterView();
        listener = null;
    }
}
