package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.friendeenx.drvideoen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.videoeditor.lib.base.shared.model.StickerClip;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * Puts one face sticker on a clip from the stickers screen and checks that ffmpeg drew it where
 * the screen placed it: the middle of the player, so the middle of the video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest {

    private static StickersActivity open(File clip) {
        TestHost.setUp();
        Intent open = new Intent(TestHost.app(), StickersActivity.class)
                .putExtra("uri", TestHost.addVideo(clip).toString());
        return Robolectric.buildActivity(StickersActivity.class, open).setup().get();
    }

    /** The faces tab opens its grid; a tap on a face puts it on the video. */
    private static void addFaces(StickersActivity activity, int... faces) {
        ((ViewGroup) activity.findViewById(R.id.tabLayout1)).getChildAt(0).performClick();
        ViewGroup grid = activity.findViewById(R.id.recyclerViewStickers);
        assertEquals(View.VISIBLE, grid.getVisibility());
        for (int face : faces) {
            grid.getChildAt(face).findViewById(R.id.imageViewSticker1).performClick();
        }
    }

    /** Save, wait for the stickers to be written, name the output; returns what the screen started. */
    private static Intent save(StickersActivity activity, String name) {
        activity.findViewById(R.id.saveStickers).performClick();
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), 20_000);
        TestHost.answerName(name);
        Intent[] sent = new Intent[1];
        TestHost.waitFor(() -> (sent[0] = TestHost.nextStarted(activity)) != null, 10_000);
        assertEquals("stickers", sent[0].getStringExtra("type"));
        return sent[0];
    }

    @Test
    public void faceStickerIsDrawnOnTheClip() throws Exception {
        File clip = TestHost.clip("stickers.mp4", 2, 320, 240);
        StickersActivity activity = open(clip);
        // The player's size maps sticker places to video pixels.
        assertEquals(320, activity.simpleExoPlayerView.getWidth());

        // Saving with no sticker only asks for one.
        activity.findViewById(R.id.saveStickers).performClick();
        assertEquals(activity.getString(R.string.str_add_sticker), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        addFaces(activity, 0);
        assertEquals(1, activity.stickerView.getStickers().size());

        assertEquals(100, TestHost.runJob(save(activity, "stickers_test")).progress);

        File out = TestHost.storage("VEditor/stickers_test_001.mp4");
        assertArrayEquals(new String[] {"320", "240"}, TestHost.probe(out, "stream=width,height"));
        assertTrue(difference(clip, out, 152, 112) > 40);
        assertTrue(difference(clip, out, 8, 8) < 10);
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "Stickers").list().length);
    }

    @Test
    public void aStickerThatCannotBeWrittenIsLeftOut() {
        StickersActivity activity = open(TestHost.clip("unsaved.mp4", 2, 320, 240));
        addFaces(activity, 0, 1);
        // The first sticker's file cannot be written: a folder stands at its path.
        TestHost.storage("Stickers/img0.png").mkdir();

        Intent sent = save(activity, "one_left");
        List<StickerClip> clips = (List<StickerClip>) sent.getSerializableExtra("allStickers");
        assertEquals(1, clips.size());
        File second = TestHost.storage("Stickers/img1.png");
        assertEquals(second.getAbsolutePath(), clips.get(0).getPath());
        assertEquals(Collections.singletonList(second.getAbsolutePath()), sent.getStringArrayListExtra("stickersPathList"));
    }

    /** Mean difference per colour value of a 16x16 box at x, y of the frame at 1 s of both files. */
    private static double difference(File a, File b, int x, int y) throws Exception {
        byte[] first = box(a, x, y);
        byte[] second = box(b, x, y);
        long sum = 0;
        for (int i = 0; i < first.length; i++) {
            sum += Math.abs((first[i] & 0xff) - (second[i] & 0xff));
        }
        return (double) sum / first.length;
    }

    private static byte[] box(File video, int x, int y) throws Exception {
        File raw = new File(video.getPath() + ".rgb");
        TestHost.ffmpeg("-y", "-ss", "1", "-i", video.getAbsolutePath(), "-frames:v", "1",
                "-vf", "crop=16:16:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", raw.getAbsolutePath());
        return Files.readAllBytes(raw.toPath());
    }
}
