/*
 * Receives the blurred bitmap that Blurry composes for the video picker. It shows the bitmap as
 * the picker's background, stores it in the given BlurCache, hides the progress bar, and then
 * starts playing the selected video.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.video.editor.app.core.utils.BlurCache;

import jp.wasabeef.blurry.Blurry;

class BlurredImageCallback implements Blurry.ImageComposer.ImageComposerListener {
    final VideoPickerActivity activity;
    final BlurCache blurHelper;

    BlurredImageCallback(VideoPickerActivity activity, BlurCache blurHelper) {
        this.activity = activity;
        this.blurHelper = blurHelper;
    }

    @Override
    public void onImageReady(BitmapDrawable bitmapDrawable) {
        Bitmap bitmap = bitmapDrawable.getBitmap();
        activity.imageViewBlurredImg.setImageBitmap(bitmap);
        blurHelper.setBitmap(bitmap);
        activity.progressBar.setVisibility(View.GONE);
        // Playback starts only once the blurred background is in place.
        activity.playSelectedVideo();
    }
}
