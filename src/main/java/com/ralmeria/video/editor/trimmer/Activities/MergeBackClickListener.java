/*
 * Click handler for the merge screen's back control. It routes to the activity's normal back
 * handling through onBackPressed.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class MergeBackClickListener implements View.OnClickListener {
    final MergeActivity activity;

    MergeBackClickListener(MergeActivity mergeActivity) {
        this.activity = mergeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
