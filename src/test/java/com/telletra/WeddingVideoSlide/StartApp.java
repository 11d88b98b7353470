/*
 * Launches the app's launcher activity under Robolectric with native graphics, then prints its
 * visible views and saves a picture of the screen. Nothing is asserted, so it fails only if a step
 * throws.
 */
package com.telletra.WeddingVideoSlide;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, as Android does it: the manifest's Application (made by
 * Robolectric), then the manifest's launcher activity. Prints each shown view's id and text and
 * draws the screen to target/screen.png. Run with -Dtest=StartApp; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity resolved for the launcher intent in this package is taken; with none,
        // get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup drives the activity to resumed, and idling the main looper runs the work it posted
        // before the views are read.
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        shadowOf(getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        // A relative path, resolved against the working directory; the target folder must exist
        // for the stream to open.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // A view with neither id nor text prints nothing, but its children are still visited; a
        // view without an id is named by its class.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println((id.isEmpty() ? view.getClass().getSimpleName() : id) + (text.isEmpty() ? "" : ": " + text));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
