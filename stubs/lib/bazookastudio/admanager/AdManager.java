// Plain stand-in for the maker's ad manager, which no registry serves: no ad network is
// reached here, so no ad ever loads. Every create call answers OnLoadFail on the main thread, an
// interstitial answers it at once, and the custom views that the app hands in are kept for the ads
// that never come.
package lib.bazookastudio.admanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.HashSet;
import java.util.Set;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.OnAdsListener;

public class AdManager {
    private static AdManager instance;
    private final Set<String> keys = new HashSet<>();
    private UnifiedNativeAdView adMob100dpForLibPicImageDetail;
    private UnifiedNativeAdView adMob100dpForLibPicImageCategory;
    private UnifiedNativeAdView adMob100dpForSticker;
    private RelativeLayout facebook100dpForLibPicImageDetail;
    private RelativeLayout facebook100dpForLibPicImageCategory;
    private RelativeLayout facebook100dpForSticker;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean isAdvanced() {
        return false;
    }

    public boolean isShowInterstitialFacebook() {
        return false;
    }

    public void createAdvancedAndAddView(Activity activity, LinearLayout container, UnifiedNativeAdView adMobView,
                                         RelativeLayout facebookView, AdSizeAdvanced size, OnAdsListener listener, String key) {
        noAd(listener, key);
    }

    public void createBanner(Activity activity, LinearLayout container, AdSizeBanner size, OnAdsListener listener, String key) {
        noAd(listener, key);
    }

    public void createBanner(Activity activity, LinearLayout container, OnAdsListener listener, String key) {
        noAd(listener, key);
    }

    private void noAd(final OnAdsListener listener, String key) {
        keys.add(key);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.OnLoadFail();
            }
        });
    }

    /**
     * No interstitial is loaded, so it fails to load at once.
     */
    public void showInterstitialAd(OnAdsListener listener) {
        listener.OnLoadFail();
    }

    public void destroy(String key) {
        keys.remove(key);
    }

    public void setAdViewAdMob100dpForLibPicImage_Detail(UnifiedNativeAdView view) {
        adMob100dpForLibPicImageDetail = view;
    }

    public void setAdViewFacebook100dpForLibPicImage_Detail(RelativeLayout view) {
        facebook100dpForLibPicImageDetail = view;
    }

    public void setAdViewAdMob100dpForLibPicImage_Category(UnifiedNativeAdView view) {
        adMob100dpForLibPicImageCategory = view;
    }

    public void setAdViewFacebook100dpForLibPicImage_Category(RelativeLayout view) {
        facebook100dpForLibPicImageCategory = view;
    }

    public void setAdViewAdMob100dpForSticker(UnifiedNativeAdView view) {
        adMob100dpForSticker = view;
    }

    public void setAdViewFacebook100dpForSticker(RelativeLayout view) {
        facebook100dpForSticker = view;
    }
}
