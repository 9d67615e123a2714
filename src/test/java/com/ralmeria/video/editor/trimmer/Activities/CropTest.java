package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.friendeenx.drvideoen.R;
import com.ralmeria.video.editor.trimmer.Utils.CropUtils.CropEdge;
import com.ralmeria.video.editor.trimmer.Utils.CropUtils.CropVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Crop: pick 1:1 on CropActivityNew, save, and the clip comes out square; and the rule that maps the
 * crop window to ffmpeg's crop=w:h:x:y.
 */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    @Test
    public void cropsASquare() {
        TestHost.setUp();
        File clip = TestHost.clip("crop.mp4", 2, 320, 240);
        TestHost.addVideo(clip);
        File out = TestHost.storage("VEditor/croppedvid1.mp4");
        Intent home = CropActivityNew.createIntent(TestHost.app(), clip.getAbsolutePath(), out.getAbsolutePath());
        CropActivityNew screen = Robolectric.buildActivity(CropActivityNew.class, home).setup().get();
        screen.findViewById(R.id.ivAspectRatio).performClick();
        // The menu shows at the next frame, which also lays out the size CropVideoView asked for
        // in onSizeChanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.aspectMenu).getVisibility());
        screen.findViewById(R.id.tvAspectSquare).performClick();
        screen.findViewById(R.id.saveTrim).performClick();

        Intent sent = shadowOf(screen).getNextStartedActivity();
        ProgressBarActivity job = TestHost.runJob(sent);
        assertEquals(100, job.progress);
        assertArrayEquals(new String[] {"240", "240"}, TestHost.probe(out, "stream=width,height"));
    }

    @Test
    public void cropRectIsOffsetAndSizeInVideoPixels() {
        CropVideoView view = new CropVideoView(TestHost.app());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The example of getCropRect's comment: 1920x1080 shown at 960x540.
        view.setVideoSize(1920, 1080, 0);
        size(view, 960, 540);
        setEdges(100, 50, 580, 350);
        assertEquals(new Rect(200, 100, 960, 600), view.getCropRect());

        // Turned 90 degrees it shows at 540x960; ffmpeg turns the frame upright (1080x1920) before
        // cropping, so the offset is taken on that frame too.
        view.setVideoSize(1920, 1080, 90);
        size(view, 540, 960);
        setEdges(50, 100, 350, 580);
        assertEquals(new Rect(100, 200, 600, 960), view.getCropRect());
    }

    /** Lays the view out at w x h, so onSizeChanged runs. */
    private static void size(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    private static void setEdges(float left, float top, float right, float bottom) {
        CropEdge.LEFT.setCoordinate(left);
        CropEdge.TOP.setCoordinate(top);
        CropEdge.RIGHT.setCoordinate(right);
        CropEdge.BOTTOM.setCoordinate(bottom);
    }
}
