/*
 * Receives the blurred frame that Blurry produces asynchronously for RecentVideoClickListener. It
 * shows the frame behind the player, stores it in BlurCache, hides the progress bar and starts
 * playback.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.video.editor.app.core.utils.BlurCache;

import jp.wasabeef.blurry.Blurry;

class BlurredBitmapCallback implements Blurry.ImageComposer.ImageComposerListener {
    final RecentVideoClickListener outer;
    final BlurCache blurCache;

    BlurredBitmapCallback(RecentVideoClickListener outer, BlurCache blurCache) {
        this.outer = outer;
        this.blurCache = blurCache;
    }

    @Override
    public void onImageReady(BitmapDrawable blurredBitmap) {
        Bitmap bitmap = blurredBitmap.getBitmap();
        outer.activity.imageViewBlurredImg.setImageBitmap(bitmap);
        blurCache.setBitmap(bitmap);
        outer.activity.progressBar.setVisibility(View.GONE);
        // Called last, so playback begins only after the blurred image is set and the progress bar
        // is hidden.
        outer.activity.playSelectedVideo();
    }
}
