/*
 * Routes a tap on its view to VideoPickerActivity.performAction with the CROP_VIDEO action, using
 * the activity given at construction.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.video.editor.app.core.utils.AppConfig;

class CropVideoClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    CropVideoClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performAction(AppConfig.CROP_VIDEO);
    }
}
