/*
 * Opens ConversionActivity on a 2-second 320x240 clip and taps the mp3 row twice, answering the
 * name prompt each time. An empty name gives a toast and starts nothing. "Tone" starts
 * ProgressBarActivity, whose job must reach 100 and write an audio-only mp3 of about 256 kb/s. The
 * back image then closes the screen.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.friendeenx.drvideoen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Converts a clip to mp3 on ConversionActivity: tap the format, name the file, run the job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertTest {

    /**
     * A tap on a format row opens the name prompt, which is answered here.
     */
    private static void convertAs(TextView row, String name) {
        row.performClick();
        TestHost.answerName(name);
    }

    @Test
    public void convertsToMp3() {
        TestHost.setUp();
        Uri uri = TestHost.addVideo(TestHost.clip("convert.mp4", 2, 320, 240));
        Intent open = new Intent(TestHost.app(), ConversionActivity.class).putExtra("uri", uri.toString());
        ConversionActivity activity = Robolectric.buildActivity(ConversionActivity.class, open).setup().get();
        // Adapter position 2 is taken to be the mp3 row; the next line checks its label, so a
        // reordered list fails there instead of converting to some other format.
        TextView mp3 = activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textview);
        assertEquals("mp3", mp3.getText().toString());

        convertAs(mp3, "");
        assertEquals(activity.getString(R.string.str_enter_valid_file_name), ShadowToast.getTextOfLatestToast());
        assertNull(TestHost.nextStarted(activity));

        convertAs(mp3, "Tone");
        Intent sent = TestHost.nextStarted(activity);
        assertEquals(ProgressBarActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(100, TestHost.runJob(sent).progress);
        // The name was typed as "Tone", but the file is expected in lower case.
        File out = TestHost.storage("VEditor/MP3/tone.mp3");
        assertEquals("audio", TestHost.streams(out));
        // The tolerance of 10 000 accepts any bit rate from 246 000 to 266 000.
        assertEquals(256_000, Double.parseDouble(TestHost.probe(out, "format=bit_rate")[0]), 10_000);

        activity.backImg.performClick();
        assertTrue(activity.isFinishing());
    }
}
