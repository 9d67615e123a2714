// Stand-in for Glide's RequestBuilder (com.bumptech.glide): decodes an image file, or a video's frame, into a view.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {
    private final String path;

    RequestBuilder(String path) {
        this.path = path;
    }

    /**
     * Runs synchronously. Leaves the view unchanged when the file is neither an image nor a video.
     */
    public void into(ImageView view) {
        Bitmap bitmap = decodeImage(path);
        if (bitmap == null) {
            bitmap = videoFrame(path);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * Reads through its own stream: BitmapFactory.decodeFile's closing step needs java.io opened
     * to reflection on the JVM.
     */
    private static Bitmap decodeImage(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static Bitmap videoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
