package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.video.editor.app.core.utils.AppConfig;

class CaptureNewVideoClickListener implements View.OnClickListener {

    final VideoPickerActivity activity;

    CaptureNewVideoClickListener(VideoPickerActivity pa){
        this.activity=pa;
    }

    @Override
    public void onClick(View v) {
        // Uses the same gallery code as the pick button, so this also opens the gallery picker.
        activity.performAction(AppConfig.OPEN_GALLERY_REQUEST);
    }
}
