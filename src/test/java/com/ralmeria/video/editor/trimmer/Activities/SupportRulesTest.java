package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.provider.MediaStore;

import com.video.editor.app.core.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The rules the jobs rest on: a uri's file path, and a video's length in whole seconds. */
@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {

    @Test
    public void pathsAndDurations() {
        TestHost.setUp();
        File clip = TestHost.clip("rules.mp4", 3, 320, 240);
        Uri content = TestHost.addVideo(clip);

        assertEquals(clip.getAbsolutePath(), FileUtils.getPath(TestHost.app(), Uri.fromFile(clip)));
        assertEquals(clip.getAbsolutePath(), FileUtils.getPath(TestHost.app(), content));
        Uri missing = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "999");
        assertNull(FileUtils.getPath(TestHost.app(), missing));

        // ffprobe gives a little over 3 s (e.g. 3.02); the rule keeps whole seconds.
        assertEquals(3, FileUtils.getDuration(TestHost.app(), content));
    }
}
