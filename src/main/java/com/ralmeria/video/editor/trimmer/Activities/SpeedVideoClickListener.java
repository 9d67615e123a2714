/*
 * Routes a click to the picker activity given at construction, with OPTION_TWO, which AppConfig
 * sets to SPEED_REQUEST, 205.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.video.editor.app.core.utils.AppConfig;

/**
 * Passes AppConfig.OPTION_TWO to VideoPickerActivity.performAction when the view is clicked.
 */
class SpeedVideoClickListener implements View.OnClickListener {
    final VideoPickerActivity videoPickerActivity;

    SpeedVideoClickListener(VideoPickerActivity activity) {
        videoPickerActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every click repeats the same call; the view passed in is not read.
        videoPickerActivity.performAction(AppConfig.OPTION_TWO);
    }
}
