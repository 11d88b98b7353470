package com.telletra.WeddingVideoSlide;

import android.view.MotionEvent;
import android.view.View;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * A finger's press and release on a view, for the views that listen to touches, not clicks.
 */
public class Touch {
    public static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
        // The click that a release triggers is posted, so the looper has to run for it to happen.
        shadowOf(getMainLooper()).idle();
    }

    public static void touch(View view, int action) {
        // Both events are at (0, 0) in the view's own coordinates with zero times, so the tap has
        // no movement and no duration.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }
}
