/*
 * Tests MergeActivity with two clips of 2 and 3 seconds. The screen is opened with the first clip,
 * and the second is added through the add button, answered as a picker would be. Saving two clips
 * starts a job that scales each clip to 320:240 and writes a 5-second file with video and audio.
 * Saving one clip only shows a toast. A sixth clip is refused and changes no counts, and a drag in
 * the grid swaps the order of the -i inputs.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.friendeenx.drvideoen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Merge screen: clips in a draggable grid, joined in the grid's order. */
@RunWith(RobolectricTestRunner.class)
public class MergeTest {

    /**
     * 2 seconds long; with second it gives the 5-second output and the 14-second total below.
     */
    private File first;
    /**
     * 3 seconds long and added once or more; 2 + 3 × 4 = 14 seconds in the five-clip test.
     */
    private File second;

    @Before
    public void setUp() {
        TestHost.setUp();
        first = TestHost.clip("a.mp4", 2, 320, 240);
        second = TestHost.clip("b.mp4", 3, 320, 240);
    }

    /** Opens the screen as the home screen's choice dialog does and adds the second clip with the add button. */
    private MergeActivity open(boolean both) {
        Intent intent = new Intent(TestHost.app(), MergeActivity.class)
                .putExtra("uri", TestHost.addVideo(first).toString());
        MergeActivity activity = Robolectric.buildActivity(MergeActivity.class, intent).setup().get();
        if (both) {
            // When both is false the screen holds only the clip from the intent.
            add(activity, TestHost.addVideo(second));
        }
        // Drains work posted while the screen was built or the clip added, so the grid is filled
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The add button, answered with the uri. */
    private static void add(MergeActivity activity, Uri uri) {
        activity.findViewById(R.id.pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The add button must ask for a result with request code 100.
        assertEquals(100, pick.requestCode);
        // The started intent is also queued as a plain start; taking it off here leaves later
        // nextStarted calls only what save starts.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Save, name the output, Submit; returns what the screen started (or null). */
    private static Intent save(MergeActivity activity, String name) {
        activity.findViewById(R.id.saveReverse).performClick();
        TestHost.answerName(name);
        return TestHost.nextStarted(activity);
    }

    /**
     * Collects the argument after each "-i" in order; stopping at length - 1 keeps i + 1 in range,
     * so ["-i","a","-i","b","out"] gives [a, b].
     */
    private static List<String> inputs(Intent sent) {
        String[] command = sent.getStringArrayExtra("command");
        List<String> inputs = new ArrayList<>();
        for (int i = 0; i < command.length - 1; i++) {
            if (command[i].equals("-i")) {
                inputs.add(command[i + 1]);
            }
        }
        return inputs;
    }

    @Test
    public void mergesTwoClipsOneAfterAnother() {
        MergeActivity activity = open(true);
        RecyclerView grid = activity.findViewById(R.id.dynamic_grid);
        assertEquals(2, grid.getChildCount());
        assertNotNull(((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_image)).getDrawable()).getBitmap());

        Intent sent = save(activity, "joined");
        assertEquals(ProgressBarActivity.class.getName(), sent.getComponent().getClassName());
        // Each clip is fitted into the landscape frame of the clips, not a turned one.
        List<String> command = Arrays.asList(sent.getStringArrayExtra("command"));
        // indexOf finds the flag, and the graph is the element after it.
        assertTrue(command.get(command.indexOf("-filter_complex") + 1).startsWith("[0:v]scale=320:240:"));
        assertEquals(100, TestHost.runJob(sent).progress);
        File out = TestHost.storage("VEditor/joined.mp4");
        // 2 + 3 = 5 seconds, with 0.3 seconds of slack.
        assertEquals(5.0, TestHost.duration(out), 0.3);
        assertEquals("video,audio", TestHost.streams(out));
    }

    @Test
    public void oneClipIsNotMerged() {
        MergeActivity activity = open(false);
        // A null return means save started no screen.
        assertNull(save(activity, "alone"));
        assertEquals(activity.getString(R.string.str_upload_second_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSixthClipIsRefusedAndNotCounted() {
        MergeActivity activity = open(true);
        Uri uri = TestHost.addVideo(second);
        // Three more adds bring the list to five clips: 2 + 3 + 3 × 3 = 14 seconds.
        add(activity, uri);
        add(activity, uri);
        add(activity, uri);
        assertEquals(14, activity.totalDurationSeconds);

        // The sixth add is refused, and the list, the total and the sizes all stay at five clips
        // and 14 seconds.
        add(activity, uri);
        assertEquals(activity.getString(R.string.str_five_videos), ShadowToast.getTextOfLatestToast());
        assertEquals(5, activity.videoItems.size());
        assertEquals(14, activity.totalDurationSeconds);
        assertEquals(5, activity.videoSizes.size());
    }

    @Test
    public void dragReordersTheInputs() {
        MergeActivity activity = open(true);
        RecyclerView grid = activity.findViewById(R.id.dynamic_grid);
        View cell0 = grid.getChildAt(0);
        View cell1 = grid.getChildAt(1);
        // The down goes to cell 0's image, which is meant to start the drag; the move and up go to
        // the grid at cell 1's centre, which the drag follows.
        long now = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the grid, so x and y are grid coordinates, as the
        // grid's events need.
        float x = cell1.getLeft() + cell1.getWidth() / 2f;
        float y = cell1.getTop() + cell1.getHeight() / 2f;
        cell0.findViewById(R.id.iv_image).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));

        // After the swap the second clip must be the first input.
        assertArrayEquals(new String[]{second.getAbsolutePath(), first.getAbsolutePath()},
                inputs(save(activity, "swapped")).toArray());
    }
}
