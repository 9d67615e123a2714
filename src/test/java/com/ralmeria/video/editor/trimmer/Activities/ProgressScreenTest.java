/*
 * Runs a two-second re-encode job through ProgressBarActivity and checks where each outcome leaves
 * the screen. The job intent is built the way the editing screens build theirs. TestHost.runJob
 * wires up FfmpegService and then waits for progress to reach 100 or -1. On success the tests
 * check the result card and the real output probed with ffprobe, then follow the delete
 * confirmation and the continue-editing dialog, both of which end on VideoPickerActivity. When the
 * input is missing, they check the failure text and toast, and that the home screen then starts in
 * the "clear" state.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.friendeenx.drvideoen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Runs jobs through ProgressBarActivity and FfmpegService as the editing screens send them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressScreenTest {

    /**
     * The command cuts the input with -t 2, so a 3 s clip gives a 2 s file at the destination
     * path; "duration" carries the same 2 that the screen reports progress against.
     */
    private static Intent job(String input, File output) {
        return new Intent()
                .putExtra("type", "nonsticker")
                .putExtra("duration", 2)
                .putExtra("command", new String[]{"ffmpeg", "-i", input, "-t", "2", "-c:v", "libx264",
                        "-preset", "ultrafast", "-c:a", "aac", output.getAbsolutePath()})
                .putExtra("destination", output.getAbsolutePath());
    }

    @Test
    public void jobEndsInTheResultCardAndDeleteRemovesIt() {
        // Registers the media store and the permissions before any clip is added or any activity
        // is built.
        TestHost.setUp();
        File clip = TestHost.clip("progress.mp4", 3, 320, 240);
        File out = TestHost.storage("VEditor/reencoded.mp4");

        ProgressBarActivity activity = TestHost.runJob(job(clip.getAbsolutePath(), out));
        // runJob only returns once progress is 100 or -1, so 100 here means the job ended in
        // success, not that it timed out.
        assertEquals(100, activity.progress);
        assertEquals(100, activity.circularProgressBar.getProgress());
        assertEquals(View.VISIBLE, activity.cardView.getVisibility());
        // The name shown is the destination's file name without its extension: "reencoded.mp4"
        // shows as "reencoded".
        assertEquals("reencoded", activity.nameTxt.getText().toString());
        assertEquals("video,audio", TestHost.streams(out));
        // The 3 s input trimmed by -t 2 gives 2.0 s, allowing 0.2 s for encoder rounding.
        assertEquals(2.0, TestHost.duration(out), 0.2);

        // Delete asks first; only the dialog's positive button goes on with the removal.
        activity.delete.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, so the file check and the started
        // activity below see its effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(out.exists());
        assertEquals(VideoPickerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Back on the result, then Yes to "continue editing": the home screen opens the scanned result, once. */
    private static Intent continueEditing(ProgressBarActivity activity) {
        // Back on the finished result raises the "continue editing" dialog rather than leaving at
        // once.
        activity.imageViewBack.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the scan callback and the activity start posted by the
        // button have run before the record is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPickerActivity.class.getName(), home.getComponent().getClassName());
        // A second started activity would mean home was opened twice; the record must be empty
        // after the first.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return home;
    }

    @Test
    public void continueEditingOpensTheResultOnHome() {
        TestHost.setUp();
        File out = TestHost.storage("VEditor/kept.mp4");
        ProgressBarActivity activity = TestHost.runJob(job(TestHost.clip("keep.mp4", 3, 320, 240).getAbsolutePath(), out));

        Intent home = continueEditing(activity);
        // "savedraft" is the status sent when the scan found the output and returned a uri for it.
        assertEquals("savedraft", home.getStringExtra("status"));
        // The uri is a media-store uri under the "media" authority, so this query goes to
        // TestHost's MediaProvider, whose _data column holds the scanned file's path.
        try (Cursor row = activity.getContentResolver().query(Uri.parse(home.getStringExtra("uri")),
                new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            assertEquals(out.getAbsolutePath(), row.getString(0));
        }
    }

    @Test
    public void missingInputEndsInTheFailureState() {
        TestHost.setUp();
        File out = TestHost.storage("VEditor/never.mp4");

        // ffmpeg exits with an error on the missing input, and -1 is the failure value runJob
        // stops on.
        ProgressBarActivity activity = TestHost.runJob(job("/nonexistent/missing.mp4", out));
        assertEquals(-1, activity.progress);
        assertEquals(activity.getString(R.string.str_video_processing_failed), activity.detail.getText().toString());
        assertEquals(activity.getString(R.string.str_video_process_fail), ShadowToast.getTextOfLatestToast());
        // Nothing was written, so the scan finds nothing and home starts clear.
        assertEquals("clear", continueEditing(activity).getStringExtra("status"));
    }
}
