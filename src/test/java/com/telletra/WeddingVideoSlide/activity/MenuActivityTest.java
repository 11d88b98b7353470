/*
 * Robolectric tests that drive MenuActivity through its views and check what it starts, asks for
 * and shows. Robolectric records permission requests and started activities in the shadow's
 * queues, which each getNext call pops, so the helpers skip permission entries and grant answers a
 * request by hand. The tests cover the ad keys set at start, the layout sizes, the pick-crop-toast
 * flow, the cancelled and denied cases, the store and share intents, the slide menu and exit.
 */
package com.telletra.WeddingVideoSlide.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.telletra.WeddingVideoSlide.GlobalApplication;
import com.telletra.WeddingVideoSlide.KeyAds;
import com.telletra.WeddingVideoSlide.R;
import com.telletra.WeddingVideoSlide.RequestCode;

import libs.photoeditor.ui.activity.CropActivity;

import mylibsutil.util.ExtraUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private Application app;
    private MenuActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup runs the lifecycle to resumed, and idling flushes what onCreate posted before each
        // test starts.
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        shadow = shadowOf(activity);
    }

    private void click(int id) {
        // Idling after the click lets work posted by the handlers finish before the test looks.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean isPermissionRequest(Intent intent) {
        // Only the action's ending is checked, so any action ending in REQUEST_PERMISSIONS is
        // treated as a permission request.
        return intent.getAction() != null && intent.getAction().endsWith("REQUEST_PERMISSIONS");
    }

    /**
     * The next activity started, past the permission requests that Robolectric records as such.
     */
    private Intent nextStarted() {
        Intent intent = shadow.getNextStartedActivity();
        while (intent != null && isPermissionRequest(intent)) {
            intent = shadow.getNextStartedActivity();
        }
        return intent;
    }

    private ShadowActivity.IntentForResult nextStartedForResult() {
        // The same skip for the for-result queue: entries are popped until one is not a permission
        // request or the queue is empty.
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        while (next != null && isPermissionRequest(next.intent)) {
            next = shadow.getNextStartedActivityForResult();
        }
        return next;
    }

    private void grant(String permission, int requestCode) {
        // Granting in the shadow application first lets a later permission check pass; the
        // callback is then delivered by hand.
        shadowOf(app).grantPermissions(permission);
        activity.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void appStartFillsEveryAdKeyFromItsString() {
        // The manifest's Application runs before the test, so the keys must already hold the
        // strings' values.
        assertTrue(app instanceof GlobalApplication);
        assertEquals(app.getString(R.string.admob_ad_app_id), KeyAds.ID_ADMOB);
        assertEquals(app.getString(R.string.id_admob_banner), KeyAds.KEY_ADMOB_BANNER);
        assertEquals(app.getString(R.string.id_admob_full), KeyAds.KEY_ADMOB_FULL_BANNER);
        assertEquals(app.getString(R.string.id_admob_native), KeyAds.KEY_ADMOB_ADVANCED);
        assertEquals(app.getString(R.string.id_admob_rewarded), KeyAds.KEY_ADMOB_VIDEO_REWARDED);
        assertEquals(app.getString(R.string.id_facebook_banner), KeyAds.KEY_FACEBOOK_BANNER);
        assertEquals(app.getString(R.string.id_facebook_native), KeyAds.KEY_FACEBOOK_ADVANCED);
        assertEquals(app.getString(R.string.id_facebook_full), KeyAds.KEY_FACEBOOK_FULL);
        assertEquals(app.getString(R.string.id_facebook_rewarded), KeyAds.KEY_FACEBOOK_REWARDED);
        assertEquals(app.getString(R.string.id_facebook_banner_native), KeyAds.KEY_FACEBOOK_NATIVE_BANNER);
    }

    @Test
    public void menuSizesTheTopImageToTheScreenWidth() {
        // Sizes scale from a 720-pixel design width with integer division: a 320-pixel screen
        // gives a top image 222 pixels high and a pick button 48 pixels wide.
        int width = ExtraUtils.getDisplayInfo().widthPixels;
        View imageTop = activity.findViewById(R.id.image_top);
        assertEquals(width, imageTop.getLayoutParams().width);
        assertEquals(width * 500 / 720, imageTop.getLayoutParams().height);
        assertEquals(width * 109 / 720, activity.findViewById(R.id.btn_pick_photo).getLayoutParams().width);
    }

    @Test
    public void pickPhotoAsksPermissionThenPicksCropsAndTellsWhere() throws Exception {
        // Without the permission, the click only asks for it with PICK_IMAGE, so nothing is
        // started yet.
        click(R.id.linear_pick_photo);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(RequestCode.PICK_IMAGE, shadow.getLastRequestedPermission().requestCode);
        assertNull(nextStartedForResult());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, RequestCode.PICK_IMAGE);
        ShadowActivity.IntentForResult pick = nextStartedForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(RequestCode.PICK_IMAGE, pick.requestCode);

        // A real file's uri has the file scheme, so getFilePath returns the file's own path, which
        // the crop intent must carry.
        File photo = File.createTempFile("photo", ".jpg");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = nextStartedForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(photo.getPath(), crop.intent.getStringExtra(CropActivity.BUNDLE_KEY_URI_CROP));
        assertEquals(RequestCode.CROP, crop.requestCode);

        // The crop result's path has to appear in the toast text.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropActivity.BUNDLE_KEY_PATH_FILE_CROPPED, "/sdcard/cropped.png"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/sdcard/cropped.png"));
    }

    @Test
    public void cancelledPickStartsNothing() {
        // With the permission already granted, the picker opens at once; a cancelled result with
        // null data must start nothing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.linear_pick_photo);
        ShadowActivity.IntentForResult pick = nextStartedForResult();
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(nextStartedForResult());
    }

    @Test
    public void myVideosAsksPermission101ThenOpensOnGrant() {
        click(R.id.linear_my_video);
        assertEquals(101, shadow.getLastRequestedPermission().requestCode);
        assertNull(nextStarted());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, 101);
        assertEquals(MyVideoActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once the permission is granted, a second click opens the screen directly without a new
        // request.
        click(R.id.linear_my_video);
        assertEquals(MyVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionOpensNothing() {
        click(R.id.linear_my_video);
        // A denial arriving at the callback must stop before myVideos runs.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(nextStarted());
    }

    /**
     * Pops the very next started activity without skipping permission entries, so it expects a
     * view intent and returns its data.
     */
    private String storeLinkAfterClick(int id) {
        click(id);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void rateSupportCatFaceAndMoreAppsOpenTheStore() {
        assertEquals("market://details?id=com.telletra.WeddingVideoSlide", storeLinkAfterClick(R.id.linear_rate_app));
        assertEquals("market://details?id=com.telletra.WeddingVideoSlide", storeLinkAfterClick(R.id.linear_support_us));
        assertEquals("market://details?id=com.BestPhotoEditor.CatFace.PhotoEditor", storeLinkAfterClick(R.id.linear_cat_face));
        assertEquals("market://search?q=pub:BEST+FREE+APPS", storeLinkAfterClick(R.id.linear_more_app));
    }

    @Test
    public void shareOpensAChooserWithNameAndLink() {
        click(R.id.linear_bottom_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and the text must hold the app's
        // name and store link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Wedding Video Slide"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.telletra.WeddingVideoSlide"));
    }

    @Test
    public void appHotShowsTheSlideMenuAndBackClosesIt() {
        View menuLeft = activity.findViewById(R.id.layoutMenuLeft);
        View mainAd = activity.findViewById(R.id.layout_menu_ads);
        click(R.id.linear_app_hot);
        assertEquals(View.VISIBLE, menuLeft.getVisibility());
        // While the menu shows, the main ad is expected INVISIBLE rather than GONE, and with the
        // test's default network the offline message stays hidden.
        assertEquals(View.INVISIBLE, mainAd.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtMessageNetworkNotConnection).getVisibility());

        // Back with the menu open closes it and leaves the activity running.
        activity.onBackPressed();
        assertEquals(View.GONE, menuLeft.getVisibility());
        assertEquals(View.VISIBLE, mainAd.getVisibility());
        assertFalse(activity.isFinishing());

        click(R.id.linear_app_hot);
        // The menu's back button closes it the same way.
        click(R.id.btnBack);
        assertEquals(View.GONE, menuLeft.getVisibility());
    }

    @Test
    public void slideMenuTellsWhenOfflineAndOpensTheMakersStore() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // With no active network, the menu must show the offline message, and its home button
        // opens the store search.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.linear_app_hot);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtMessageNetworkNotConnection).getVisibility());
        assertEquals("market://search?q=pub:SAMPLE+DEV+STUDIO", storeLinkAfterClick(R.id.btnHome));
    }

    @Test
    public void exitFinishes() {
        // The exit row is expected to finish the activity.
        click(R.id.linear_exit_app);
        assertTrue(activity.isFinishing());
    }
}
