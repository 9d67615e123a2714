/*
 * Click handler that forwards a tap to MergeActivity.pickVideo, which opens the picker for another
 * merge input.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class PickVideoClickListener implements View.OnClickListener {
    final MergeActivity mergeActivity;

    PickVideoClickListener(MergeActivity activity) {
        mergeActivity = activity;
    }

    @Override
    public void onClick(View view) {
        mergeActivity.pickVideo();
    }
}
