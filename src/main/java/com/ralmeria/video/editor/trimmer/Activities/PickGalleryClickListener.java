/*
 * Passes a tap to VideoPickerActivity.performAction with OPEN_GALLERY_REQUEST, and that code opens
 * the video picker whether or not permissions are granted.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.video.editor.app.core.utils.AppConfig;

class PickGalleryClickListener implements View.OnClickListener {

    final VideoPickerActivity activity;

    PickGalleryClickListener(VideoPickerActivity pa){
        this.activity=pa;
    }

    @Override
    public void onClick(View v) {
        activity.performAction(AppConfig.OPEN_GALLERY_REQUEST);
    }
}
