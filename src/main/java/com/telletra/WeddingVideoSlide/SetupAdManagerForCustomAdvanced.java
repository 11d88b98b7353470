/*
 * Fills the AdManager singleton's 100dp native-ad slots for the picker detail screen, the picker
 * category screen and the sticker screen. Each slot gets a new AdMob view and a new Facebook view
 * from CustomLayoutAdvanced. setupCustomAds fills all three slots, while setCustomAdsFor fills
 * only the ones it is given.
 */
package com.telletra.WeddingVideoSlide;

import android.app.Activity;

import lib.bazookastudio.admanager.AdManager;

public class SetupAdManagerForCustomAdvanced {

    public static void setupCustomAds(Activity context) {
        setCustomAdsFor(context, CustomAdsFor.ALL);
    }


    /**
     * Null or empty options do nothing. Options are handled in order, and a repeated option
     * inflates and sets a new pair of views again.
     */
    public static void setCustomAdsFor(Activity context, CustomAdsFor... options) {
        if (options == null || options.length == 0) {
            return;
        }
        for (CustomAdsFor option : options) {
            switch (option) {
                case PICK_IMAGE_DETAIL:
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Detail(CustomLayoutAdvanced.getAdMobView100dp(context));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Detail(CustomLayoutAdvanced.getFacebookView100dp(context));
                    break;

                case PICK_IMAGE_STICKER:
                    AdManager.getInstance().setAdViewAdMob100dpForSticker(CustomLayoutAdvanced.getAdMobView100dp(context));
                    AdManager.getInstance().setAdViewFacebook100dpForSticker(CustomLayoutAdvanced.getFacebookView100dp(context));
                    break;

                case PICK_IMAGE_CATEGORY:
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Category(CustomLayoutAdvanced.getAdMobView100dp(context));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Category(CustomLayoutAdvanced.getFacebookView100dp(context));
                    break;

                // ALL sets all three pairs and then returns, so any options after it in the array
                // are not processed; they would only set slots that ALL has already filled.
                case ALL:
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Detail(CustomLayoutAdvanced.getAdMobView100dp(context));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Detail(CustomLayoutAdvanced.getFacebookView100dp(context));

                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Category(CustomLayoutAdvanced.getAdMobView100dp(context));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Category(CustomLayoutAdvanced.getFacebookView100dp(context));

                    AdManager.getInstance().setAdViewAdMob100dpForSticker(CustomLayoutAdvanced.getAdMobView100dp(context));
                    AdManager.getInstance().setAdViewFacebook100dpForSticker(CustomLayoutAdvanced.getFacebookView100dp(context));
                    return;
            }
        }
    }
}
