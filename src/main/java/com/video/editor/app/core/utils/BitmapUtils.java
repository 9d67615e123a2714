/*
 * The bitmap helpers do not throw for an unreadable video: the retriever is released either way
 * and the failure yields null. Event records go to the log under the tag event, and both lifecycle
 * hooks funnel into logEvent.
 */
package com.video.editor.app.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

/**
 * Bitmap helpers, and the app's events, which go to the log as there is no analytics service.
 */
public class BitmapUtils {

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, e.g. 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A frame of the video, or null when none can be read.
     */
    public static Bitmap getVideoFrame(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            Log.e("BitmapUtils", "no frame for " + uri, e);
            return null;
        } finally {
            // Release runs on success and on failure; its own exception is swallowed so it cannot
            // replace the returned frame or null.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // A bitmap drawable that already holds a bitmap hands that back instead of drawing a new
        // one.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap valid
        // and gives a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set before drawing so the drawable fills the whole bitmap; this changes the
        // drawable's own bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static void logEvent(String name, String value) {
        Log.d("event", name + ": " + value);
    }

    public static void onVideoProcessed(Activity activity) {
        // A null activity logs an empty value rather than throwing.
        logEvent("video_processed", activity == null ? "" : activity.getClass().getSimpleName());
    }

    public static void onProcessFinished(Context context, String name) {
        // String.valueOf turns a null name into the text null.
        logEvent("process_finished", String.valueOf(name));
    }
}
