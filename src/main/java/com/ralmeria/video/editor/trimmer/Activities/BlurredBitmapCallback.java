package com.ralmeria.video.editor.trimmer.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.video.editor.app.core.utils.BlurCache;

import d.a.a.c_2;

/**
 * Shows the blurred thumbnail, stores it in BlurCache and hides the progress bar. Only after that
 * does it start playback of the selected video.
 */
class BlurredBitmapCallback implements c_2 {
    final RecentVideoClickListener outer;
    final BlurCache callback;

    BlurredBitmapCallback(RecentVideoClickListener outer, BlurCache callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void a(BitmapDrawable blurredBitmap) {
        Bitmap bitmap = blurredBitmap.getBitmap();
        outer.activity.imageViewBlurredImg.setImageBitmap(bitmap);
        callback.setBlurredBitmap(bitmap);
        outer.activity.progressBar.setVisibility(View.GONE);
        outer.activity.playSelectedVideo();
    }
}
