package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.video.editor.app.core.utils.AppConfig;

/**
 * Click handler that hands AppConfig.firstPickAction to the picker's performAction.
 */
class FirstPickClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    FirstPickClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.performAction(AppConfig.firstPickAction);
    }
}
