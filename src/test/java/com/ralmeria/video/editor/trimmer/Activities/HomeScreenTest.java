/*
 * Tests VideoPickerActivity, the home screen. Each test first calls home(), which sets up the
 * host, registers a 2-second clip and builds the screen. A video chosen from the gallery or the
 * camera is previewed, stored in the "path" preferences under "video" and blurred into BlurCache.
 * Answers that are not mp4 or cannot be resolved are refused and leave the stored video unchanged.
 * Once a video is chosen, each card starts its own screen with that video's uri, or for crop its
 * file path.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.friendeenx.drvideoen.R;
import com.video.editor.app.core.utils.BlurCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The home screen: picking a video, and the cards that hand it to the editing screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

    /**
     * The media store uri of the clip; set by home() and expected in the preferences and intent
     * extras.
     */
    private Uri video;
    /**
     * The clip file itself; crop is expected to get its absolute path rather than the uri.
     */
    private File clip;

    /**
     * Every test calls this first, so both fields are set before they are read.
     */
    private VideoPickerActivity home() {
        TestHost.setUp();
        clip = TestHost.clip("home.mp4", 2, 320, 240);
        video = TestHost.addVideo(clip);
        return Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
    }

    /** Clicks the view and answers the picker it opens with the uri. */
    private static void pick(VideoPickerActivity home, View view, String action, int requestCode, Uri uri) {
        // Clicking must start an activity for result; its action and request code are checked, and
        // then it is answered with RESULT_OK and the uri as data, or with no data when uri is
        // null.
        view.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(action, sent.intent.getAction());
        assertEquals(requestCode, sent.requestCode);
        shadowOf(home).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void pickedVideoIsPreviewedSavedAndBlurred() {
        VideoPickerActivity home = home();
        // Before any video is picked, the recent button only shows a toast.
        home.linearLayoutRecent.performClick();
        assertEquals(home.getString(R.string.str_no_recent_video), ShadowToast.getTextOfLatestToast());

        // A gallery pick uses ACTION_PICK with request code 1400.
        pick(home, home.linearLayoutPickGallery, Intent.ACTION_PICK, 1400, video);
        assertEquals(View.VISIBLE, home.simpleExoPlayerView.getVisibility());
        assertNotNull(home.simpleExoPlayerView.getPlayer());
        assertEquals(video.toString(), home.getSharedPreferences("path", Context.MODE_PRIVATE).getString("video", null));
        Bitmap blurred = ((BitmapDrawable) home.imageViewBlurredImg.getDrawable()).getBitmap();
        assertNotNull(blurred);
        // The same bitmap object must be held by BlurCache's single instance, not a copy.
        assertSame(blurred, BlurCache.getInstance().getBitmap());

        // A camera answer that is not an mp4 is refused.
        Uri still = TestHost.addImage(TestHost.storage("Pictures/still.png"));
        // The camera uses request code 700; an image answer gives the unsupported-format toast.
        pick(home, home.linearLayoutCaptureCamera, MediaStore.ACTION_VIDEO_CAPTURE, 700, still);
        assertEquals(home.getString(R.string.str_format_not_supported), ShadowToast.getTextOfLatestToast());
        // The refused answer must leave the earlier choice in the preferences.
        assertEquals(video.toString(), home.getSharedPreferences("path", Context.MODE_PRIVATE).getString("video", null));

        // Answers with no file path, with no row, or with no uri at all are refused too.
        ShadowToast.reset();
        // Empty ContentValues makes a row with no _data path.
        Uri noPath = home.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        pick(home, home.linearLayoutPickGallery, Intent.ACTION_PICK, 1400, noPath);
        assertEquals(home.getString(R.string.str_format_not_supported), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // An appended id with no row behind it; the query finds nothing and the answer is refused.
        pick(home, home.linearLayoutPickGallery, Intent.ACTION_PICK, 1400, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 404));
        assertEquals(home.getString(R.string.str_format_not_supported), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A result with no data shows no toast at all, and the stored video stays the same.
        pick(home, home.linearLayoutCaptureCamera, MediaStore.ACTION_VIDEO_CAPTURE, 700, null);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(video.toString(), home.getSharedPreferences("path", Context.MODE_PRIVATE).getString("video", null));
    }

    @Test
    public void eachCardOpensItsScreenWithTheVideo() {
        VideoPickerActivity home = home();
        // The camera answer is taken as the current video that the cards send on.
        pick(home, home.captureNewVideo, MediaStore.ACTION_VIDEO_CAPTURE, 700, video);

        // Cards and screens are paired by index; every card in this list must start its screen
        // with the uri extra.
        View[] cards = {home.trimVideoCard, home.addAudioCard, home.speedCard, home.stickersCard, home.convertCard, home.reverseCard};
        Class<?>[] screens = {TrimActivity.class, BgMusicActivity.class, SpeedActivity.class, StickersActivity.class,
                ConversionActivity.class, ReverseActivity.class};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            // getNextStartedActivity takes each intent off the queue, so each loop pass sees only
            // the one its own click started.
            Intent sent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), sent.getComponent().getClassName());
            assertEquals(video.toString(), sent.getStringExtra("uri"));
        }
        home.galleryCard.performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The add-video card shows a choice dialog: item 0 leads to SideBySideActivity and item 1
        // to MergeActivity, each confirmed with the positive button.
        Class<?>[] choices = {SideBySideActivity.class, MergeActivity.class};
        for (int i = 0; i < choices.length; i++) {
            home.addVideoCard.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(i);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog sends its button click through the main looper, so the looper is drained
            // before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent sent = shadowOf(home).getNextStartedActivity();
            assertEquals(choices[i].getName(), sent.getComponent().getClassName());
            assertEquals(video.toString(), sent.getStringExtra("uri"));
        }

        home.cropVideoCard.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        // Crop starts for a result with code 3400 and gets the file path under "inputPath".
        assertEquals(3400, crop.requestCode);
        assertEquals(CropActivityNew.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), crop.intent.getStringExtra("inputPath"));
        // The output name matches croppedvid followed by one or more digits, e.g.
        // .../VEditor/croppedvid1.mp4.
        assertTrue(crop.intent.getStringExtra("outputPath").matches(".*/VEditor/croppedvid\\d+\\.mp4"));

        // Back first asks for confirmation; only the positive button closes the screen.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.str_exit_warning), shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
