/*
 * For each of two seek-bar sections, builds a fresh SpeedActivity on the same 4 s clip, sets the
 * section, saves under a name, and runs the job it starts. Each output must keep video and audio,
 * and its length must match the chosen speed.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.friendeenx.drvideoen.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Speed: move the bar on SpeedActivity, save under a name, and the clip's length follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTest {

    @Test
    public void changesTheClipsLength() {
        TestHost.setUp();
        Uri video = TestHost.addVideo(TestHost.clip("speed.mp4", 4, 320, 240));
        // Section 7 is 2x, section 1 is 0.5x.
        int[] sections = {7, 1};
        // Expected lengths for the 4 s clip: at 2x 4 / 2 = 2 s, at 0.5x 4 / 0.5 = 8 s.
        double[] lengths = {2, 8};
        for (int i = 0; i < sections.length; i++) {
            // The intent needs no component; buildActivity fills it in for SpeedActivity.
            Intent home = new Intent().putExtra("uri", video.toString());
            SpeedActivity screen = Robolectric.buildActivity(SpeedActivity.class, home).setup().get();
            ((BubbleSeekBar) screen.findViewById(R.id.seekbarSpeed)).setProgress(sections[i]);
            screen.findViewById(R.id.saveSpeed).performClick();
            // Names differ by section (speed7, speed1), so the two outputs do not overwrite each
            // other.
            TestHost.answerName("speed" + sections[i]);

            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals("speed", sent.getStringExtra("type"));
            ProgressBarActivity job = TestHost.runJob(sent);
            assertEquals(100, job.progress);
            File out = TestHost.storage("VEditor/speed" + sections[i] + ".mp4");
            assertEquals("video,audio", TestHost.streams(out));
            // 0.3 s of slack covers rounding at the cut and in the audio frames after the speed
            // change.
            assertEquals(lengths[i], TestHost.duration(out), 0.3);
        }
    }
}
