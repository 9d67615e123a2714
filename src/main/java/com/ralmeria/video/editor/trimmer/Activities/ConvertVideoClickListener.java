/*
 * Keeps the VideoPickerActivity passed in and, on every tap, makes one performAction call; nothing
 * about the view or the click is passed along.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.video.editor.app.core.utils.AppConfig;

/**
 * Click handler that hands AppConfig.secondPickAction to the picker activity's performAction.
 */
class ConvertVideoClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    ConvertVideoClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.performAction(AppConfig.secondPickAction);
    }
}
