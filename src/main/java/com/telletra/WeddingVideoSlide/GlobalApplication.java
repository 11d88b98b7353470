/*
 * Application start-up: it sets up Facebook ads first, then, outside the ad process, loads ad
 * keys, preferences, network settings, Firebase crash reporting and analytics, and replaces the VM
 * policy. MultiDex is installed earlier, in attachBaseContext.
 */
package com.telletra.WeddingVideoSlide;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bazooka.firebasetrackerlib.GoogleAnalyticsUtils;
import com.bazooka.networklibs.NetworkConfig;

import dg.facebook.FacebookAdConfig;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {
    public static final boolean DEV_MODE = BuildConfig.DEV_MODE;

    @Override
    public void onCreate() {
        super.onCreate();
        // porting facebook here:
        FacebookAdConfig.initFacebookAd(this);
        // In the ad process everything below is skipped, so KeyAds and the other helpers stay
        // uninitialised there.
        if (FacebookAdConfig.isInAdProcess(this)) {
            return;
        }
        KeyAds.init(getApplicationContext());
        T.init(getApplicationContext());
        SharePrefUtils.init(getApplicationContext());
        // NetworkConfig gets the same server root that AppConst builds its URLs from.
        NetworkConfig.init(AppConst.SERVER_ENDPOINT, BuildConfig.DEV_MODE);
        L.setDEBUG(BuildConfig.DEBUG);
        //===========================
        FirebaseUtils.getInstance(getApplicationContext());
        FirebaseUtils.setLogCrashDebuggable(getApplicationContext(), DEV_MODE);
        GoogleAnalyticsUtils.getInstance().initTracker(getApplicationContext(), AppConst.ANALYTICS_TRACKING_ID);
        // A builder with nothing enabled installs a VM policy that detects and penalises nothing,
        // replacing any earlier one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex must be installed here, before onCreate runs, so that classes in secondary dex
        // files can load.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
