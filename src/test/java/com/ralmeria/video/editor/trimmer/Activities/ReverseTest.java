/*
 * Drives ReverseActivity from opening to the finished job. The screen gets a media-store uri, the
 * audio box is ticked, and a name is given in the Save dialog. The intent the screen then starts
 * is checked and passed to TestHost.runJob. A 320x240 clip keeps its size and length. A 720x720
 * clip takes longer to reach the job and comes out at 360x360.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.friendeenx.drvideoen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/**
 * Reverses a clip from ReverseActivity: Save, name it, Submit, then ProgressBarActivity runs the command.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverseTest {

    /** Opens the screen as the home screen does, ticks the audio box and submits the name. */
    private static ReverseActivity submit(File clip, String name) {
        // addVideo stores the clip in the media store and registers its duration, size and frames,
        // which the screen reads when it opens.
        Uri uri = TestHost.addVideo(clip);
        ReverseActivity activity = Robolectric.buildActivity(ReverseActivity.class,
                new Intent(TestHost.app(), ReverseActivity.class).putExtra("uri", uri.toString())).setup().get();
        // Ticking the audio box is what puts the audio reverse filter into the command checked in
        // run.
        activity.findViewById(R.id.checkBoxAudioCheck).performClick();
        activity.findViewById(R.id.saveReverse).performClick();
        TestHost.answerName(name);
        return activity;
    }

    private static File run(Intent sent, String name) {
        assertEquals(ProgressBarActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("reverse", sent.getStringExtra("type"));
        // The command must hold both filter names, one for the picture and one for the sound; the
        // order of arguments is not checked.
        assertTrue(Arrays.asList(sent.getStringArrayExtra("command")).containsAll(Arrays.asList("reverse", "areverse")));
        assertEquals(100, TestHost.runJob(sent).progress);
        // The output path follows from the submitted name: "backward" becomes
        // VEditor/backward.mp4.
        File out = TestHost.storage("VEditor/" + name + ".mp4");
        assertEquals("video,audio", TestHost.streams(out));
        return out;
    }

    @Test
    public void reversesVideoAndAudio() {
        TestHost.setUp();
        ReverseActivity activity = submit(TestHost.clip("forward.mp4", 3, 320, 240), "backward");
        File out = run(TestHost.nextStarted(activity), "backward");
        assertEquals(3.0, TestHost.duration(out), 0.2);
        // The 320x240 input comes back 320x240, so no scaling was applied.
        assertEquals("320,240", String.join(",", TestHost.probe(out, "stream=width,height")));
    }

    @Test
    public void compressesALargeVideoFirst() {
        TestHost.setUp();
        ReverseActivity activity = submit(TestHost.clip("square.mp4", 2, 720, 720), "square_back");
        // The one-slot array lets the lambda both test and keep the intent, since a lambda cannot
        // assign a local variable.
        Intent[] sent = new Intent[1];
        // The large clip does not start ProgressBarActivity at once, so the record is polled with
        // the main looper idled, for up to 60 s.
        TestHost.waitFor(() -> (sent[0] = TestHost.nextStarted(activity)) != null, 60_000);
        File out = run(sent[0], "square_back");
        assertEquals(2.0, TestHost.duration(out), 0.2);
        // A 720x720 input ending as 360x360 shows it was halved on each side before reversing.
        assertEquals("360,360", String.join(",", TestHost.probe(out, "stream=width,height")));
    }
}
