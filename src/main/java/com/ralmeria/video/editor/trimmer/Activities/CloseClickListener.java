package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ReverseActivity activity;

    CloseClickListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls player.release() before finishing, so player must already be set.
        activity.player.release();
        activity.finish();
    }
}
