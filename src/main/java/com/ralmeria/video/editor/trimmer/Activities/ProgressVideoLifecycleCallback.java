/*
 * Video lifecycle callback for a Google Mobile Ads video controller on the progress screen. It
 * keeps the activity, and onVideoEnd only calls the base implementation.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import com.google.android.gms.ads.VideoController;

class ProgressVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    final ProgressBarActivity activity;

    ProgressVideoLifecycleCallback(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
