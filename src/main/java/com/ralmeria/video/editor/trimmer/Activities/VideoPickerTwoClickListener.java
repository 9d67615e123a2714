package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import app.video.editor.common.core.util.AppConfig;

/**
 * Passes AppConfig.OPTION_TWO to VideoPickerActivity.performAction when the view is clicked.
 */
class VideoPickerTwoClickListener implements View.OnClickListener {
    final VideoPickerActivity videoPickerActivity;

    VideoPickerTwoClickListener(VideoPickerActivity activity) {
        videoPickerActivity = activity;
    }

    @Override
    public void onClick(View view) {
        videoPickerActivity.performAction(AppConfig.OPTION_TWO);
    }
}
