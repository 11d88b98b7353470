/*
 * Shows the saved videos from the output folder, or an empty state with a native ad when there are
 * none. onCreate creates the folder, builds the adapter over it, and either attaches the list or
 * switches to the empty state. showNoVideos releases the adapter's ad, detaches the list, and
 * loads a 100 dp ad under this activity's key. onDestroy releases both ads.
 */
package com.telletra.WeddingVideoSlide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.WeddingVideoSlide.AppConst;
import com.telletra.WeddingVideoSlide.CustomLayoutAdvanced;
import com.telletra.WeddingVideoSlide.R;
import com.telletra.WeddingVideoSlide.adapter.MyVideoAdapter;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

/**
 * The layout must provide every view bound below, or binding throws in onCreate.
 */
public class MyVideoActivity extends BaseActivity {
    @BindView(R.id.linear_root_btn_back)
    LinearLayout rootBack;
    @BindView(R.id.text_action_bar_title_common)
    TextView textTitleBar;
    @BindView(R.id.recycler_list_video_saved)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear_root_video_empty)
    LinearLayout rootEmptyVideo;
    @BindView(R.id.linear_ad_empty_video)
    LinearLayout layoutAd;
    private MyVideoAdapter mVideoAdapter;
    /**
     * The time in milliseconds with "1" appended gives each instance its own ad key. showNoVideos
     * creates its ad under this key and onDestroy destroys it.
     */
    private String keyAdvanced = System.currentTimeMillis() + "1";

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        // Binds after setContentView, since the views are looked up in the decor view.
        ButterKnife.bind(this);
        textTitleBar.setText(R.string.text_my_video);
        // The back row closes this screen on touch through a scaling touch helper instead of a
        // normal click listener.
        UtilLib.getInstance().setOnCustomTouchViewScale(rootBack, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent e) {
                finish();
            }
        });

        // The folder is created before the adapter reads it.
        ExtraUtils.createFolder(AppConst.OUT_VIDEO_FOLDER);
        mVideoAdapter = new MyVideoAdapter(this, AppConst.OUT_VIDEO_FOLDER);
        // The layout manager is set only when there are items. In the empty case the list never
        // receives one.
        if (mVideoAdapter.getItemCount() != 0) {
            rootEmptyVideo.setVisibility(View.INVISIBLE);
            mRecyclerView.setAdapter(mVideoAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            showNoVideos();
        }

    }

    /**
     * Public so it can be called after the list becomes empty, not only from onCreate. The null
     * check covers a call made before the adapter exists.
     */
    public void showNoVideos() {
        if (mVideoAdapter != null) {
            mVideoAdapter.destroyAd();
        }
        // Detaching the adapter stops the list from drawing stale rows under the empty-state view.
        mRecyclerView.setAdapter(null);
        rootEmptyVideo.setVisibility(View.VISIBLE);
        AdManager.getInstance().createAdvancedAndAddView(this, layoutAd, CustomLayoutAdvanced.getAdMobView100dp(this), CustomLayoutAdvanced.getFacebookView100dp(this), AdSizeAdvanced.HEIGHT_100DP, new OnAdsListener() {
            @Override
            public void OnLoaded() {
                // Sets the ad container's height only after the ad loads. The container keeps its
                // layout height until then.
                int height_100dp_to_px = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_100DP.getValue(), getApplicationContext());
                layoutAd.getLayoutParams().height = height_100dp_to_px;
            }

            @Override
            public void OnCloseAds() {

            }

            @Override
            public void OnLoadFail() {

            }
        }, keyAdvanced);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Releases the adapter's ad and the empty-state ad before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (mVideoAdapter != null) {
            mVideoAdapter.destroyAd();
        }
        AdManager.getInstance().destroy(keyAdvanced);
        super.onDestroy();
    }

}
