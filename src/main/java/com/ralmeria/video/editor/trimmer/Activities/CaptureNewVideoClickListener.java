/*
 * Passes a tap to VideoPickerActivity.performAction with AppConfig.CAPTURE_VIDEO as the action
 * code, and performAction alone decides what that code starts.
 */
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
        activity.performAction(AppConfig.CAPTURE_VIDEO);
    }
}
