/*
 * Ties one view's taps to the picker it was built with; each click makes the same performAction
 * call, so its effect depends only on firstPickAction and that method.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.video.editor.app.core.utils.AppConfig;

/**
 * Click handler that hands AppConfig.firstPickAction to the picker's performAction.
 */
class AddStickersClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    AddStickersClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.performAction(AppConfig.firstPickAction);
    }
}
