/*
 * Reopens the last saved video in VideoPickerActivity. When its uri resolves to an existing file,
 * it swaps the home layout for the player, grabs a frame, blurs it asynchronously with radius 90
 * and lets BlurredBitmapCallback show the frame and start playback. Otherwise it shows a toast
 * saying there is no recent video.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.video.editor.app.core.utils.BitmapUtils;
import com.video.editor.app.core.utils.BlurCache;
import com.video.editor.app.core.utils.FileUtils;

import com.friendeenx.drvideoen.R;

import java.io.File;

class RecentVideoClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    RecentVideoClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.videoUri = activity.getSavedUri();
        String path = FileUtils.getPath(activity, activity.videoUri);

        // path is tested before new File, so new File is never given null.
        if (path != null && activity.videoUri != null && new File(path).exists()) {
            activity.coordinatorLayout.setVisibility(View.GONE);
            activity.blurView.setVisibility(View.GONE);
            activity.imageViewLogo.setVisibility(View.GONE);
            activity.simpleExoPlayerView.setVisibility(View.VISIBLE);
            Bitmap bitmap = BitmapUtils.getVideoFrame(activity, activity.videoUri);
            BlurCache blurCache = BlurCache.getInstance();
            // When no frame can be read, no blur starts, so playSelectedVideo is never reached;
            // the player view stays visible without playback.
            if (bitmap != null) {
                jp.wasabeef.blurry.Blurry.Composer builder = jp.wasabeef.blurry.Blurry.with(activity);
                builder.radius(90);
                builder.async(new BlurredBitmapCallback(this, blurCache));
                builder.from(bitmap).into(activity.imageViewBlurredImg);
            }

        } else
            Toast.makeText(activity.getApplicationContext(), R.string.str_no_recent_video, Toast.LENGTH_LONG).show();
    }
}
