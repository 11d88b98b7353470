/*
 * Runs the main menu screen. onCreate binds the slide-menu views, calls the custom ad set-up and
 * creates a MenuNative with this activity; this class keeps the slide menu, the image
 * pick-and-crop flow and the permission callbacks. toggleSlideMenu swaps which ad is shown, and
 * creates or destroys the menu's ad under its own key. Picking goes pickImage, then
 * onActivityResult with PICK_IMAGE, then CropActivity, then onActivityResult with CROP, which
 * toasts the cropped path. A granted permission result reruns the action that asked for it, and
 * onDestroy releases both ad keys.
 */
package com.telletra.WeddingVideoSlide.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.WeddingVideoSlide.AppConst;
import com.telletra.WeddingVideoSlide.CustomLayoutAdvanced;
import com.telletra.WeddingVideoSlide.R;
import com.telletra.WeddingVideoSlide.RequestCode;
import com.telletra.WeddingVideoSlide.SetupAdManagerForCustomAdvanced;

import lib.bazookastudio.admanager.AdManager;

import libs.photoeditor.ui.activity.CropActivity;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.util.UtilLib;

/**
 * The main menu. MenuNative handles its buttons; this screen holds the slide menu ("app hot") and
 * the flows that the buttons start.
 */
public class MenuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The request code MenuNative asks the storage permission with before opening my videos.
     */
    private static final int REQUEST_MY_VIDEOS = 101;

    /**
     * Slide-menu views, filled by ButterKnife.bind in onCreate and null before it;
     * btnStoreMenuLeft is bound to the btnHome view.
     */
    @BindView(R.id.text_action_bar_title)
    TextView textTitleMenuLeft;
    @BindView(R.id.btnBack)
    LinearLayout btnBackMenuLeft;
    @BindView(R.id.btnHome)
    TextView btnStoreMenuLeft;
    @BindView(R.id.layoutMenuLeft)
    LinearLayout layoutMenuLeft;
    @BindView(R.id.layoutAdMenuLeft)
    LinearLayout layoutAdMenuLeft;
    @BindView(R.id.layoutScrollMenuLeft)
    ScrollView layoutScrollMenuLeft;
    @BindView(R.id.txtMessageNetworkNotConnection)
    TextView txtMessageNetworkNotConnection;

    /**
     * This screen's key with AdManager for the main ad; the slide menu's ad has its own.
     */
    String keyManagerAdMain = System.currentTimeMillis() + "";
    /**
     * The slide menu's ad is created under this key each time the menu opens, and destroyed each
     * time it closes and again in onDestroy.
     */
    private String keyManagerAdMenuLeft = System.currentTimeMillis() + "MenuLeft";
    private MenuNative menuNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        SetupAdManagerForCustomAdvanced.setupCustomAds(this);
        menuNative = MenuNative.handler(this);
        textTitleMenuLeft.setText(R.string.text_app_hot);
        btnBackMenuLeft.setOnClickListener(this);
        btnStoreMenuLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back in the slide menu toggles it, which closes it when it is open; the home button
        // opens the store list named by AppConst.NAME_STORE.
        if (v == btnBackMenuLeft) {
            toggleSlideMenu();
        } else if (v == btnStoreMenuLeft) {
            UtilLib.getInstance().nextMyListAppOnGooglePlay(this, AppConst.NAME_STORE);
        }
    }

    /**
     * Asks for read access to storage if needed, then opens the system image picker.
     */
    public void pickImage() {
        if (UtilLib.getInstance().isPermissionAllow(this, RequestCode.PICK_IMAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, RequestCode.PICK_IMAGE);
        }
    }

    public void myVideos() {
        MyVideoActivity.startActivity(this);
    }

    /**
     * Shows or hides the slide menu. While it shows, the main ad is hidden and an ad is asked for
     * in the menu; the message tells when there is no network for it.
     */
    public void toggleSlideMenu() {
        // When the menu is open: hide it, bring the main ad back and destroy the menu's ad, then
        // return so the opening branch below does not run.
        if (layoutMenuLeft.getVisibility() == View.VISIBLE) {
            layoutMenuLeft.setVisibility(View.GONE);
            menuNative.showMenuNativeAds(true);
            AdManager.getInstance().destroy(keyManagerAdMenuLeft);
            return;
        }
        layoutMenuLeft.setVisibility(View.VISIBLE);
        menuNative.showMenuNativeAds(false);
        // The offline message reflects the network only at the moment of opening; the menu's ad is
        // requested either way.
        boolean online = UtilLib.getInstance().haveNetworkConnection(this);
        txtMessageNetworkNotConnection.setVisibility(online ? View.GONE : View.VISIBLE);
        AdManager.getInstance().createAdvancedAndAddView(this, layoutAdMenuLeft, CustomLayoutAdvanced.getAdMobView300dp(this), CustomLayoutAdvanced.getFacebookView300dp(this), AdSizeAdvanced.HEIGHT_300DP, new OnAdsListener() {
            @Override
            public void OnLoaded() {

            }

            @Override
            public void OnCloseAds() {

            }

            @Override
            public void OnLoadFail() {

            }
        }, keyManagerAdMenuLeft);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or a result without data, ends here, so nothing further
        // starts.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == RequestCode.PICK_IMAGE && data.getData() != null) {
            String path = getFilePath(data.getData());
            // A null path, such as a content uri with no media store row, stops the flow without
            // starting the crop.
            if (path != null) {
                Intent intent = new Intent(this, CropActivity.class);
                intent.putExtra(CropActivity.BUNDLE_KEY_URI_CROP, path);
                startActivityForResult(intent, RequestCode.CROP);
            }
        } else if (requestCode == RequestCode.CROP) {
            String path = data.getStringExtra(CropActivity.BUNDLE_KEY_PATH_FILE_CROPPED);
            Toast.makeText(this, getString(R.string.text_photo_cropped, path), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The file path of a picked image: a file uri's own path, or the one the media store keeps.
     */
    private String getFilePath(Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor on every path and skips closing when the query
        // returned null; an empty cursor also gives null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for an interrupted request, or a denial ends here; only the
        // first result is checked.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The request code picks which action to rerun; pickImage checks the permission again
        // before it opens the picker.
        if (requestCode == REQUEST_MY_VIDEOS) {
            myVideos();
        } else if (requestCode == RequestCode.PICK_IMAGE) {
            pickImage();
        }
    }

    @Override
    public void onBackPressed() {
        // While the slide menu is open, back closes it instead of leaving the screen.
        if (layoutMenuLeft.getVisibility() == View.VISIBLE) {
            toggleSlideMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance().destroy(keyManagerAdMain);
        AdManager.getInstance().destroy(keyManagerAdMenuLeft);
        super.onDestroy();
    }
}
