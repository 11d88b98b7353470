/*
 * Names the ad slots that a custom native layout can be set for; ALL means every one of them.
 */
package com.telletra.WeddingVideoSlide;

public enum CustomAdsFor {
    PICK_IMAGE_DETAIL, PICK_IMAGE_STICKER, PICK_IMAGE_CATEGORY, ALL
}
