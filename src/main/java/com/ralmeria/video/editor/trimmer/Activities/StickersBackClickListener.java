package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

/**
 * Back button for StickersActivity; it finishes without starting ApplyStickersTask.
 */
class StickersBackClickListener implements View.OnClickListener {
    final StickersActivity activity;

    StickersBackClickListener(StickersActivity i) {
        activity = i;
    }

    @Override
    public void onClick(View v) {
        activity.exoPlayer.release();
        activity.finish();
    }
}
