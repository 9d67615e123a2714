/*
 * Launches SplashActivity under Robolectric and waits until it starts another screen. It then
 * checks that the new screen is VideoPickerActivity and that the splash is finishing. That screen
 * is built from the same intent, and its window is drawn into a bitmap that is written out as a
 * PNG file.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, follows the splash screen to the home screen and saves a
 * picture of it as target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashOpensTheHomeScreen() throws Exception {
        TestHost.setUp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda, which may capture only effectively final locals,
        // keep the intent it finds.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the lambda stores it the
        // moment it is seen instead of asking twice.
        TestHost.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 10_000);
        assertEquals(VideoPickerActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from next[0] gives the home screen the same intent and extras the splash sent.
        VideoPickerActivity home = Robolectric.buildActivity(VideoPickerActivity.class, next[0]).setup().get();
        View root = home.getWindow().getDecorView();
        assertNotNull(root.findViewById(com.friendeenx.drvideoen.R.id.trimvideo_card));

        // The bitmap takes the laid-out window size; a width or height of zero would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File out = new File("target/home-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // A non-empty file shows that compress wrote the picture.
        assertTrue(out.length() > 0);
    }
}
