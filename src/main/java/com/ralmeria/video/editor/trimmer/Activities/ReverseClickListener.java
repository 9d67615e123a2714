/*
 * Forwards a tap on its view to ReverseActivity.showRenameDialog.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class ReverseClickListener implements View.OnClickListener {
    final ReverseActivity activity;

    ReverseClickListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRenameDialog();
    }
}
