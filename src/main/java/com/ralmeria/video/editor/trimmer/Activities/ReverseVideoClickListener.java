/*
 * Holds the VideoPickerActivity given at construction; what a tap causes is decided wholly by that
 * activity's performAction, and the tapped view is ignored.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.video.editor.app.core.utils.AppConfig;

/**
 * Forwards a tap to performAction with REVERSE_VIDEO.
 */
class ReverseVideoClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    ReverseVideoClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performAction(AppConfig.REVERSE_VIDEO);
    }
}
