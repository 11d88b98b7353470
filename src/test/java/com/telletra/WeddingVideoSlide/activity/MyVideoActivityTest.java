/*
 * Drives MyVideoActivity under Robolectric against real files in the output video folder, and
 * checks how it lists, plays and deletes them. Each test first fills the folder through video(),
 * then calls start() to build the activity and find its list. row() and emptyViewVisibility() read
 * the screen afterwards. The folder is emptied before every test, so files from one test never
 * show up in another.
 */
package com.telletra.WeddingVideoSlide.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telletra.WeddingVideoSlide.AppConst;
import com.telletra.WeddingVideoSlide.R;
import com.telletra.WeddingVideoSlide.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {
    private final File folder = new File(AppConst.OUT_VIDEO_FOLDER);
    private MyVideoActivity activity;
    private RecyclerView list;

    @Before
    public void emptyFolder() {
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    /**
     * Creates an empty file whose last-modified time sets its place in the list; the list is
     * ordered by that time, not by name.
     */
    private File video(String name, long modified) throws IOException {
        File file = new File(folder, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    private void start() {
        activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // Runs the tasks queued on the main looper, so the list has been filled before the test
        // reads it.
        shadowOf(getMainLooper()).idle();
        list = (RecyclerView) activity.findViewById(R.id.recycler_list_video_saved);
    }

    private View row(int position) {
        // Lets pending layout run first; otherwise no view holder may exist yet for the position.
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int emptyViewVisibility() {
        return activity.findViewById(R.id.linear_root_video_empty).getVisibility();
    }

    @Test
    public void listsTheVideosNewestFirstUnderAnAdRowAndPlaysOne() throws IOException {
        video("old.mp4", 1_000_000_000L);
        video("new.mp4", 2_000_000_000L);
        // This file has the newest time but must not be listed: the count below is one ad row plus
        // the two videos.
        video("notes.txt", 3_000_000_000L);
        start();
        assertEquals(View.INVISIBLE, emptyViewVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 0 holds the ad row, so the videos start at 1, newest first: new.mp4
        // (2,000,000,000 ms) comes before old.mp4 (1,000,000,000 ms).
        assertEquals("new.mp4", ((TextView) row(1).findViewById(R.id.text_video_name)).getText().toString());
        assertEquals("old.mp4", ((TextView) row(2).findViewById(R.id.text_video_name)).getText().toString());

        row(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertTrue(play.getData().getPath().endsWith("/new.mp4"));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() {
        start();
        assertEquals(View.VISIBLE, emptyViewVisibility());
        // With nothing to list, the activity sets no adapter at all rather than an empty one.
        assertNull(list.getAdapter());
    }

    @Test
    public void deletingRemovesTheRowAndTheLastShowsTheEmptyView() throws IOException {
        File first = video("first.mp4", 1_000_000_000L);
        File second = video("second.mp4", 2_000_000_000L);
        start();
        row(1).findViewById(R.id.btn_delete_video).performClick();
        assertFalse(second.exists());
        // Two rows remain, the ad row and first.mp4, so the empty view stays hidden.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, emptyViewVisibility());

        // first.mp4 has now moved up to position 1; deleting it leaves no video, and the adapter
        // is dropped.
        row(1).findViewById(R.id.btn_delete_video).performClick();
        assertFalse(first.exists());
        assertEquals(View.VISIBLE, emptyViewVisibility());
        assertNull(list.getAdapter());
    }

    @Test
    public void backButtonFinishes() {
        start();
        Touch.tap(activity.findViewById(R.id.linear_root_btn_back));
        assertTrue(activity.isFinishing());
    }
}
