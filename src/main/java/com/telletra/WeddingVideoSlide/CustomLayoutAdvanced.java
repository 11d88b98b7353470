/*
 * Inflates native-ad layouts for AdMob and Facebook in three forms: 300dp, 300dp for the left menu
 * or save screen, and 100dp. Each call inflates a new view with no parent, so every ad slot gets
 * its own instance, and the root's layout parameters apply only once the caller adds the view to a
 * container. Each cast assumes the layout's root element is that view type, and it throws
 * ClassCastException otherwise.
 */
package com.telletra.WeddingVideoSlide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class CustomLayoutAdvanced {

    public static UnifiedNativeAdView getAdMobView300dp(Activity context) {
        return (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_custom_ad_app_install_300dp, null);
    }

    public static UnifiedNativeAdView getAdMobView300dpForMenuLeftOrSave(Activity context) {
        return (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_custom_ad_app_install_300dp_for_menuleft_or_save, null);
    }

    public static UnifiedNativeAdView getAdMobView100dp(Activity context) {
        return (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_custom_ad_app_install_100dp, null);
    }

    public static RelativeLayout getFacebookView300dp(Activity context) {
        return (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.facebook_custom_advanced_layout_300dp, null);
    }

    public static RelativeLayout getFacebookView300dpForMenuLeftOrSave(Activity context) {
        return (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.facebook_custom_advanced_layout_300dp_for_menuleft_or_save, null);
    }

    public static RelativeLayout getFacebookView100dp(Activity context) {
        return (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.facebook_custom_advanced_layout_100dp, null);
    }
}
