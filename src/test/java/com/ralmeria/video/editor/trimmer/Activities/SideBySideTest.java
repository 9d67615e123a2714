/*
 * Builds SideBySideActivity with a 2 s, 320x240 clip and adds a second 3 s clip through the
 * screen's picker result. It lowers the second clip's volume, saves under a name and runs the job.
 * The command must carry that volume, the sent duration must be the longer clip's, and the output
 * must be the two frames side by side at one height. With only one clip, Save starts nothing and
 * shows a toast asking for a second.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.friendeenx.drvideoen.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** Side by side screen: two videos next to each other at one height, each at its own volume. */
@RunWith(RobolectricTestRunner.class)
public class SideBySideTest {

    /**
     * Built fresh for each test by setUp, with the first clip already loaded.
     */
    private SideBySideActivity activity;

    @Before
    public void setUp() {
        // The media store must exist before addVideo inserts the first clip.
        TestHost.setUp();
        Intent intent = new Intent(TestHost.app(), SideBySideActivity.class)
                .putExtra("uri", TestHost.addVideo(TestHost.clip("left.mp4", 2, 320, 240)).toString());
        activity = Robolectric.buildActivity(SideBySideActivity.class, intent).setup().get();
    }

    /** Save, name the output, Submit; returns what the screen started (or null). */
    private Intent save(String name) {
        // The click opens the name dialog that answerName fills and submits.
        activity.findViewById(R.id.saveSideBySide).performClick();
        TestHost.answerName(name);
        // Null means the screen started nothing, as when only one clip is loaded.
        return TestHost.nextStarted(activity);
    }

    @Test
    public void putsTwoClipsSideBySide() {
        // Add starts a picker for a result; the test answers it below instead of opening a real
        // picker.
        activity.findViewById(R.id.addSideBySide).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Drains the picker from the plain started-activity record so that save later reads the
        // job intent and not the picker.
        shadowOf(activity).getNextStartedActivity();
        // The picked video's media-store uri comes back as the result data, as a gallery pick
        // would return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(TestHost.addVideo(TestHost.clip("right.mp4", 3, 320, 240))));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewSideBySide);
        // Two rows: the clip the screen opened with and the picked one.
        assertEquals(2, list.getChildCount());
        ((BubbleSeekBar) list.getChildAt(1).findViewById(R.id.seekbar)).setProgress(0.5f);

        // Rows 0 and 1 map to ffmpeg inputs 0 and 1, so the 0.5 set on row 1 should appear as the
        // second input's audio volume.
        Intent sent = save("pair");
        assertEquals(ProgressBarActivity.class.getName(), sent.getComponent().getClassName());
        // The duration is compared as text, so an int or a string extra both pass; 3 is the longer
        // of the 2 s and 3 s clips.
        assertEquals("3", String.valueOf(sent.getExtras().get("duration")));
        assertTrue(Arrays.toString(sent.getStringArrayExtra("command")).contains("[1:a]volume=0.5"));
        assertEquals(100, TestHost.runJob(sent).progress);
        File out = TestHost.storage("VEditor/pair.mp4");
        // Both inputs are 240 high, so the width is 320 + 320 = 640 and the height stays 240.
        assertArrayEquals(new String[]{"640", "240"}, TestHost.probe(out, "stream=width,height"));
        assertEquals(3.0, TestHost.duration(out), 0.3);
    }

    @Test
    public void oneVideoAsksForASecond() {
        // No ProgressBarActivity start is recorded when only one clip is loaded.
        assertNull(save("alone"));
        assertEquals(activity.getString(R.string.str_upload_second_video), ShadowToast.getTextOfLatestToast());
    }
}
