/*
 * Tests background music. From BgMusicActivity the add button asks for audio, the pick is
 * answered, and IncreaseAudioActivity is then built from the intent that BgMusicActivity started.
 * One test sets the video volume to 0.2, saves under a name and runs the job; the output must have
 * video and audio and last about 3 seconds. The other discards and confirms: the screen must
 * finish, start nothing, and leave no VEditor folder.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.friendeenx.drvideoen.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * Background music: pick a track on BgMusicActivity, mix it on IncreaseAudioActivity and save.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /** From BgMusicActivity: add, answer the audio pick, and return the screen that opens. */
    private static IncreaseAudioActivity pickMusic(Uri video, Uri music) {
        // The intent has no component; buildActivity fills it in. fromHomeScreen is set to true as
        // the home screen's path would set it.
        Intent home = new Intent().putExtra("uri", video.toString()).putExtra("fromHomeScreen", true);
        BgMusicActivity bgMusic = Robolectric.buildActivity(BgMusicActivity.class, home).setup().get();
        bgMusic.findViewById(R.id.addmusic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(bgMusic).getNextStartedActivityForResult();
        // The pick must point at the media store's external audio collection.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(bgMusic).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(music));
        Intent next = shadowOf(bgMusic).getNextStartedActivity();
        assertEquals(IncreaseAudioActivity.class.getName(), next.getComponent().getClassName());
        // Empties the started queue of the music screen once the next intent has been taken.
        shadowOf(bgMusic).clearNextStartedActivities();
        return Robolectric.buildActivity(IncreaseAudioActivity.class, next).setup().get();
    }

    @Test
    public void mixesTheMusicIntoTheVideo() {
        TestHost.setUp();
        Uri video = TestHost.addVideo(TestHost.clip("music.mp4", 3, 320, 240));
        Uri music = TestHost.addAudio(TestHost.tone("tone.m4a", 3), "Tone");

        IncreaseAudioActivity screen = pickMusic(video, music);
        // The name shown is the title given when the track was registered.
        assertEquals("Tone", screen.musicname.getText().toString());
        ((BubbleSeekBar) screen.findViewById(R.id.videoVolseekbar)).setProgress(0.2f);
        screen.findViewById(R.id.saveIncrBg).performClick();
        TestHost.answerName("withmusic");

        Intent sent = shadowOf(screen).getNextStartedActivity();
        // Element 6 of the command holds the filter graph: the video's audio at 0.2 from the seek
        // bar, and the music at 0.5, which the test never sets and so is the screen's own starting
        // value.
        assertTrue(sent.getStringArrayExtra("command")[6].startsWith("[0:a]volume=0.2[a0];[1:a]volume=0.5[a1]"));
        ProgressBarActivity job = TestHost.runJob(sent);
        assertEquals(100, job.progress);
        File out = TestHost.storage("VEditor/withmusic.mp4");
        assertEquals("video,audio", TestHost.streams(out));
        // The 3-second clip and the 3-second tone give about 3 seconds, within 0.3.
        assertEquals(3, TestHost.duration(out), 0.3);
    }

    @Test
    public void discardClosesWithoutOutput() {
        TestHost.setUp();
        Uri video = TestHost.addVideo(TestHost.clip("discard.mp4", 2, 320, 240));
        Uri music = TestHost.addAudio(TestHost.tone("discard.m4a", 2), "Tone");

        IncreaseAudioActivity screen = pickMusic(video, music);
        screen.findViewById(R.id.musiccancel).performClick();
        // Cancel asks for confirmation; the positive button's click goes through the main looper,
        // which is drained on the next line.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // No VEditor folder means nothing was written at all.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "VEditor").exists());
    }
}
