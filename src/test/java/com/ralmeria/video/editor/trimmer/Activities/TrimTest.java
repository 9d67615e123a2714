/*
 * Drives TrimActivity under Robolectric on a four-second clip. The selected range starts at the
 * clip's full length. A zero-length range only shows the short-video toast. A one-to-three-second
 * range starts ProgressBarActivity, whose job must reach 100 and write a file about two seconds
 * long.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.friendeenx.drvideoen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Trims a clip on TrimActivity: pick a range, save, name it, run the job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrimTest {

    /**
     * Thumb values are in seconds, as the max of 4 for the four-second clip shows. The name is
     * answered to the naming prompt that the save click opens.
     */
    private static void saveAs(TrimActivity activity, int min, int max, String name) {
        activity.rangeSeekBar.setSelectedMinValue(min);
        activity.rangeSeekBar.setSelectedMaxValue(max);
        activity.save.performClick();
        TestHost.answerName(name);
    }

    @Test
    public void trimsTheSelectedRange() {
        TestHost.setUp();
        Uri uri = TestHost.addVideo(TestHost.clip("trim.mp4", 4, 320, 240));
        Intent open = new Intent(TestHost.app(), TrimActivity.class).putExtra("uri", uri.toString());
        TrimActivity activity = Robolectric.buildActivity(TrimActivity.class, open).setup().get();
        assertEquals(4, activity.rangeSeekBar.getSelectedMaxValue().intValue());
        assertEquals("00:00:04", activity.tvright.getText().toString());

        // A min equal to max gives a zero-length cut, which must be refused before any activity is
        // started.
        saveAs(activity, 2, 2, "empty");
        assertEquals(activity.getString(R.string.str_short_video), ShadowToast.getTextOfLatestToast());
        assertNull(TestHost.nextStarted(activity));

        saveAs(activity, 1, 3, "cut");
        Intent sent = TestHost.nextStarted(activity);
        assertEquals(ProgressBarActivity.class.getName(), sent.getComponent().getClassName());
        ProgressBarActivity progress = TestHost.runJob(sent);
        assertEquals(100, progress.progress);
        // The output lands under VEditor with 001 after the chosen name, and lasts 3 - 1 = 2
        // seconds, give or take 0.3.
        File out = TestHost.storage("VEditor/cut001.mp4");
        assertTrue(out.exists());
        assertEquals(2.0, TestHost.duration(out), 0.3);
    }
}
