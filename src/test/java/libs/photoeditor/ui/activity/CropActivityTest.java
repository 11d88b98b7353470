/*
 * Runs CropActivity on a 400 by 300 solid red PNG written to a temporary file. It checks the ratio
 * list, the sizes of the crops that come out, rotation, the oval mask, the permission request and
 * a failed save. The activity loads and saves off the main thread, so tests poll through waitFor
 * with a Condition until the result reaches the main looper. A successful apply finishes the
 * activity with RESULT_OK and the path of the saved PNG, which croppedResult() decodes for
 * measuring.
 */
package libs.photoeditor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.WeddingVideoSlide.Touch;

import libs.photoeditor.AppConst;
import libs.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Random;

import mylibsutil.util.UtilLib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    /**
     * A strong red, so the oval test can tell a kept centre pixel from a cleared corner by its
     * channels.
     */
    private static final int RED = Color.rgb(220, 20, 20);
    /**
     * Where a successful crop is written; it is deleted before each test so a leftover file cannot
     * pass for a new result.
     */
    private final File saved = new File(AppConst.TEMP_PHOTO + ".cropTmp.png");
    private CropActivity activity;

    @Before
    public void startWithA400x300Image() throws Exception {
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(RED);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        saved.delete();
        activity = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra(CropActivity.BUNDLE_KEY_URI_CROP, file.getPath())).setup().get();
        // Start-up counts as done once the ratio list holds its one child row; until then the
        // image may not be loaded.
        waitFor(ratioRow());
    }

    @After
    public void removeTheBlockingFile() {
        new File(AppConst.TEMP_PHOTO).delete();
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * Runs the main thread until the work of the background threads has come back to it.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds in all. Each round lets the
        // background work advance, then runs what it posted to the main looper. The final assert
        // fails the test on time-out.
        for (int i = 0; i < 500 && !condition.holds(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.holds());
    }

    private Condition ratioRow() {
        return new Condition() {
            public boolean holds() {
                return ((LinearLayout) activity.findViewById(R.id.listRatio)).getChildCount() == 1;
            }
        };
    }

    private final Condition finishing = new Condition() {
        public boolean holds() {
            return activity.isFinishing();
        }
    };

    private void tap(int id) {
        Touch.tap(activity.findViewById(id));
    }

    private LinearLayout ratios() {
        return (LinearLayout) ((LinearLayout) activity.findViewById(R.id.listRatio)).getChildAt(0);
    }

    /**
     * Grants the storage write permission first, so apply saves at once without asking, then waits
     * for the activity to finish.
     */
    private Bitmap applyWithPermission() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.cropApply);
        waitFor(finishing);
        return croppedResult();
    }

    private Bitmap croppedResult() {
        ShadowActivity shadow = shadowOf(activity);
        // Fails unless the activity ended with RESULT_OK and handed back the expected file path.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra(CropActivity.BUNDLE_KEY_PATH_FILE_CROPPED);
        assertEquals(saved.getPath(), path);
        return BitmapFactory.decodeFile(path);
    }

    @Test
    public void showsThirteenLabelledRatios() {
        String[] labels = {"1 : 1", "2 : 3", "3 : 2", "3 : 4", "3 : 5", "4 : 3", "4 : 5", "5 : 3", "5 : 4",
                "9 : 16", "10 : 16", "16 : 9", "16 : 10"};
        assertEquals(labels.length, ratios().getChildCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) ratios().getChildAt(i).findViewById(R.id.nameRatio)).getText().toString());
        }
    }

    @Test
    public void aFixedRatioCropsTheLargestCentredRectangleAndSavesIt() throws Exception {
        // Child 9 is "9 : 16". The largest 9:16 rectangle in 400 by 300 is as tall as the image,
        // 300, and 300 * 9 / 16 = 168.75 wide, cut to 168.
        Touch.tap(ratios().getChildAt(9));
        Bitmap cropped = applyWithPermission();
        assertEquals(168, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
    }

    @Test
    public void theFreeRatioKeepsTheWholeImage() throws Exception {
        // Tapping the first ratio and then the custom button selects the free crop, which here
        // returns the whole image.
        Touch.tap(ratios().getChildAt(0));
        tap(R.id.btnCustomCrop);
        Bitmap cropped = applyWithPermission();
        assertEquals(400, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
    }

    @Test
    public void rotateTurnsTheImageAndLightsWhilePressed() throws Exception {
        View rotate = activity.findViewById(R.id.cropRotate);
        TextView label = (TextView) activity.findViewById(R.id.textRotateCrop);
        // The label takes the selected colour on press and goes back on release. This one press
        // turns the image a quarter, so apply returns 300 wide and 400 tall.
        Touch.touch(rotate, MotionEvent.ACTION_DOWN);
        assertEquals(activity.getResources().getColor(R.color.rotate_select), label.getCurrentTextColor());
        Touch.touch(rotate, MotionEvent.ACTION_UP);
        assertEquals(activity.getResources().getColor(R.color.rotate_un_select), label.getCurrentTextColor());
        Bitmap cropped = applyWithPermission();
        assertEquals(300, cropped.getWidth());
        assertEquals(400, cropped.getHeight());
    }

    @Test
    public void theOvalClearsTheCorners() throws Exception {
        tap(R.id.cropOval);
        Bitmap cropped = applyWithPermission();
        // Pixel (200, 150) is the centre of the 400 by 300 result and keeps its red. Pixel (2, 2)
        // lies outside the oval, so its red channel is near zero.
        int centre = cropped.getPixel(200, 150);
        assertTrue(Color.red(centre) > 180 && Color.green(centre) < 60);
        assertTrue(Color.red(cropped.getPixel(2, 2)) < 60);
    }

    @Test
    public void whenTheDrawnInterstitialFailsToLoadTheCropIsStillReturned() throws Exception {
        Field random = UtilLib.class.getDeclaredField("random");
        random.setAccessible(true);
        // Makes every draw from UtilLib's random give 0. By the test's name, this sends apply down
        // the interstitial path, whose ad then fails to load; the crop must still come back at
        // full size.
        random.set(UtilLib.getInstance(), new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        try {
            assertEquals(400, applyWithPermission().getWidth());
        } finally {
            // Puts back a fresh Random even when the assertion fails, because the UtilLib instance
            // is shared by all tests.
            random.set(UtilLib.getInstance(), new Random());
        }
    }

    @Test
    public void withoutPermissionItAsksAndSavesOnTheGrant() throws Exception {
        // Without the permission, apply asks for it and waits instead of saving or finishing.
        tap(R.id.cropApply);
        waitFor(new Condition() {
            public boolean holds() {
                return shadowOf(activity).getLastRequestedPermission() != null;
            }
        });
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(activity.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not deliver the grant by itself, so the result callback is called by
        // hand with the request code the activity used.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(finishing);
        assertEquals(400, croppedResult().getWidth());
    }

    @Test
    public void aFailedSaveTellsTheUserAndStays() throws Exception {
        // A plain file takes the TEMP_PHOTO path, so the save cannot go through there. The
        // activity must then show the error toast and stay open.
        File folder = new File(AppConst.TEMP_PHOTO);
        folder.getParentFile().mkdirs();
        folder.delete();
        assertTrue(folder.createNewFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.cropApply);
        waitFor(new Condition() {
            public boolean holds() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals(activity.getString(R.string.error_save_image), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelFinishes() {
        tap(R.id.cropCancel);
        assertTrue(activity.isFinishing());
    }

    /**
     * With no image path in the intent, the activity finishes during setup.
     */
    @Test
    public void withoutExtrasItFinishes() {
        assertTrue(Robolectric.buildActivity(CropActivity.class).setup().get().isFinishing());
    }
}
