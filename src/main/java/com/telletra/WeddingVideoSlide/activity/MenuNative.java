/*
 * Wires up the menu screen for a MenuActivity. It binds views from the activity's decor view,
 * attaches one click handler to nine rows, and scales images from a 720-pixel-wide design to the
 * real screen width. It then loads either a native or a banner ad into the ad container. When the
 * ad loads, the photo area is resized to the ad's height. Clicks are routed by view id to activity
 * methods, store pages, a share dialog or the slide menu.
 */
package com.telletra.WeddingVideoSlide.activity;

import android.Manifest;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.WeddingVideoSlide.AppConst;
import com.telletra.WeddingVideoSlide.BuildConfig;
import com.telletra.WeddingVideoSlide.CustomLayoutAdvanced;
import com.telletra.WeddingVideoSlide.R;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

/**
 * One instance handles clicks for every menu row, so onClick must tell the rows apart by view id.
 */
public class MenuNative implements View.OnClickListener {

    /**
     * The activity provides the window to bind against, the context for ads and strings, and the
     * actions that clicks forward to.
     */
    private MenuActivity menuActivity;

    /**
     * Builds, binds and sizes the menu in one step, so call it only after the activity's content
     * view holds every id bound below.
     */
    public static MenuNative handler(MenuActivity menuActivity) {
        return new MenuNative(menuActivity);
    }

    /**
     * These fields are filled by ButterKnife in the constructor and stay null until then.
     */
    @BindView(R.id.layoutPhoto)
    FrameLayout layoutPhoto;
    @BindView(R.id.layout_menu_ads)
    LinearLayout layoutAds;
    @BindView(R.id.image_top)
    ImageView imageTop;
    @BindView(R.id.btn_pick_photo)
    ImageView btnPickPhoto;
    @BindView(R.id.btn_my_video)
    ImageView btnMyVideo;
    @BindView(R.id.btn_rate)
    ImageView btnRate;
    @BindView(R.id.btn_more_app)
    ImageView btnMore;
    @BindView(R.id.btn_cat_face)
    ImageView btnCatFace;

    @BindView(R.id.linear_pick_photo)
    LinearLayout linearPickPhoto;
    @BindView(R.id.linear_my_video)
    LinearLayout linearMyVideo;
    @BindView(R.id.linear_rate_app)
    LinearLayout linearRate;
    @BindView(R.id.linear_more_app)
    LinearLayout linearMore;
    @BindView(R.id.linear_cat_face)
    LinearLayout linearCatFace;
    @BindView(R.id.root_button)
    LinearLayout rootButton;

    @BindView(R.id.linear_bottom_share)
    LinearLayout bottomShare;
    @BindView(R.id.linear_support_us)
    LinearLayout bottomRate;
    @BindView(R.id.linear_app_hot)
    LinearLayout bottomAppHot;
    @BindView(R.id.linear_exit_app)
    LinearLayout bottomExit;

    @BindView(R.id.image_icon_share)
    ImageView iconShare;
    @BindView(R.id.image_icon_app_hot)
    ImageView iconAppHot;
    @BindView(R.id.image_icon_exit)
    ImageView iconExit;
    @BindView(R.id.image_icon_support)
    ImageView iconSupport;

    private MenuNative(final MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
        // Must run before any field below is used, because the listeners and layout params are
        // read from the bound views.
        ButterKnife.bind(this, menuActivity.getWindow().getDecorView());

        linearPickPhoto.setOnClickListener(this);
        linearMyVideo.setOnClickListener(this);
        linearRate.setOnClickListener(this);
        linearMore.setOnClickListener(this);
        linearCatFace.setOnClickListener(this);

        bottomRate.setOnClickListener(this);
        bottomShare.setOnClickListener(this);
        bottomExit.setOnClickListener(this);
        bottomAppHot.setOnClickListener(this);

        // Sizes are scaled from a 720px-wide design to the screen width
        DisplayMetrics displayInfo = ExtraUtils.getDisplayInfo();
        int widthImageTop = displayInfo.widthPixels;
        // Height keeps the 720×500 design ratio. On a 1080 px screen the width is 1080 and the
        // height is 1080*500/720 = 750.
        int height_top = widthImageTop * 500 / 720;
        imageTop.getLayoutParams().width = widthImageTop;
        imageTop.getLayoutParams().height = height_top;

        // Integer division truncates at each step. At 1080 px the width is 1080*109/720 = 163 and
        // the height is 163*105/109 = 157.
        int width_btn_pick = displayInfo.widthPixels * 109 / 720;
        int height_btn_pick = width_btn_pick * 105 / 109;
        btnPickPhoto.getLayoutParams().width = width_btn_pick;
        btnPickPhoto.getLayoutParams().height = height_btn_pick;

        int width_btn_video = displayInfo.widthPixels * 98 / 720;
        int height_btn_video = width_btn_video * 96 / 98;
        btnMyVideo.getLayoutParams().width = width_btn_video;
        btnMyVideo.getLayoutParams().height = height_btn_video;

        int width_btn_rate = displayInfo.widthPixels * 108 / 720;
        int height_btn_rate = width_btn_rate * 90 / 108;
        btnRate.getLayoutParams().width = width_btn_rate;
        btnRate.getLayoutParams().height = height_btn_rate;

        // The width is reused as the height, so this button is drawn square.
        int width_more = displayInfo.widthPixels * 92 / 720;
        btnMore.getLayoutParams().width = width_more;
        btnMore.getLayoutParams().height = width_more;

        int width_btn_cat = displayInfo.widthPixels * 98 / 720;
        int height_btn_cat = width_btn_cat * 96 / 98;
        btnCatFace.getLayoutParams().width = width_btn_cat;
        btnCatFace.getLayoutParams().height = height_btn_cat;

        int width_icon_app_hot = displayInfo.widthPixels * 58 / 720;
        int height_icon_app_hot = width_icon_app_hot * 41 / 58;
        iconAppHot.getLayoutParams().width = width_icon_app_hot;
        iconAppHot.getLayoutParams().height = height_icon_app_hot;

        // One size is shared by the exit, support and share icons. At 1080 px it is 1080*38/720 =
        // 57, so each is 57×57.
        int width_icon = displayInfo.widthPixels * 38 / 720;
        iconExit.getLayoutParams().width = width_icon;
        iconExit.getLayoutParams().height = width_icon;

        iconSupport.getLayoutParams().width = width_icon;
        iconSupport.getLayoutParams().height = width_icon;

        iconShare.getLayoutParams().width = width_icon;
        iconShare.getLayoutParams().height = width_icon;

        loadAds();
    }

    /**
     * AdManager's isAdvanced flag decides between a native ad (300 dp) and a banner (250 dp). Both
     * go into layoutAds under the activity's keyManagerAdMain key. Only a successful load changes
     * the layout. Close and failure leave it as is.
     */
    private void loadAds() {
        //Advanced
        if (AdManager.getInstance().isAdvanced()) {
            AdManager.getInstance().createAdvancedAndAddView(menuActivity, layoutAds, CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(menuActivity), CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(menuActivity), AdSizeAdvanced.HEIGHT_300DP, new OnAdsListener() {
                @Override
                public void OnLoaded() {
                    // The cast to int drops the fractional pixel left after converting dp to px.
                    int height_300dp_to_px = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_300DP.getValue(), menuActivity);
                    // The cast requires layoutPhoto's parent to be a LinearLayout, otherwise it
                    // throws ClassCastException.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutPhoto.getLayoutParams();
                    layoutParams.height = height_300dp_to_px;
                    layoutPhoto.setLayoutParams(layoutParams);
                }

                @Override
                public void OnCloseAds() {

                }

                @Override
                public void OnLoadFail() {
                }
            }, menuActivity.keyManagerAdMain);
        } else {
            //Banner
            final AdSizeBanner adSizeBanner = AdSizeBanner.HEIGHT_250DP;
            AdManager.getInstance().createBanner(menuActivity, layoutAds, adSizeBanner, new OnAdsListener() {
                @Override
                public void OnLoaded() {
                    int height_250dp_to_px = (int) ExtraUtils.convertDpToPixel(adSizeBanner.getValue(), menuActivity);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutPhoto.getLayoutParams();
                    layoutParams.height = height_250dp_to_px;
                    layoutPhoto.setLayoutParams(layoutParams);
                }

                @Override
                public void OnCloseAds() {

                }

                @Override
                public void OnLoadFail() {
                }
            }, menuActivity.keyManagerAdMain);
        }
    }

    /**
     * INVISIBLE keeps the ad's space in the layout, so hiding the ad does not shift the rows
     * around it.
     */
    public void showMenuNativeAds(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        layoutAds.setVisibility(visibility);
    }

    /**
     * Replaces only the bottom margin and keeps the other three. The params cast requires a
     * LinearLayout parent.
     */
    private void setMargin(ImageView imageView, int currentHeight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, currentHeight);
    }

    @Override
    public void onClick(View v) {
        // Any id not listed here is ignored.
        switch (v.getId()) {
            case R.id.linear_pick_photo:
                menuActivity.pickImage();
                break;
            case R.id.linear_my_video:
                // Opens the video list only when the permission check returns true. 101 is the
                // request code passed with the check.
                if (UtilLib.getInstance().isPermissionAllow(menuActivity, 101, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    menuActivity.myVideos();
                }
                break;
            // The bottom "support" row and the rate row fall through to the same rate action.
            case R.id.linear_support_us:
            case R.id.linear_rate_app:
                rateUs();
                break;
            case R.id.linear_more_app:
                getMore();
                break;
            case R.id.linear_cat_face:
                ExtraUtils.openMarket(menuActivity, AppConst.BEAUTY_MAKEUP);
                break;
            case R.id.linear_bottom_share:
                String app_name = menuActivity.getString(R.string.app_name);
                // The share text is built from the app name and the store base URL joined with
                // this app's package id.
                String content_share = menuActivity.getString(R.string.text_share_app, app_name, AppConst.BASE_GOOGLE_PLAY + BuildConfig.APPLICATION_ID);
                UtilLib.getInstance().showDialogShare(menuActivity, content_share);
                break;
            case R.id.linear_exit_app:
                // The exit row goes through the activity's back handling rather than closing it
                // directly.
                menuActivity.onBackPressed();
                break;
            case R.id.linear_app_hot:
                menuActivity.toggleSlideMenu();
                break;
        }
    }

    private void rateUs() {
        // Passes this app's package id to open its store detail page.
        UtilLib.getInstance().showDetailApp(menuActivity, BuildConfig.APPLICATION_ID);
    }

    private void getMore() {
        // Passes a fixed search string for the list of apps in the store.
        UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity, "BEST+FREE+APPS");
    }
}
