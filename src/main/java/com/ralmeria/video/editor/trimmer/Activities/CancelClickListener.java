/*
 * Asks the user, through a yes/no MaterialDialog, whether to stop the processing running in
 * ProgressBarActivity. The title and content use the gravity passed in at construction.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import com.friendeenx.drvideoen.R;

class CancelClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;
    final GravityEnum gravity;

    CancelClickListener(ProgressBarActivity activity, GravityEnum gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    @Override
    public void onClick(View v) {
        Log.d("clicked","true_cancel");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(R.string.str_processing);
        builder.content(R.string.str_stop_processing);
        builder.titleGravity(gravity);
        builder.contentGravity(gravity);
        // StopProcessingCallback keeps this listener so that it can reach the activity when the
        // user confirms.
        builder.callback(new StopProcessingCallback(this));
        builder.positiveText(R.string.str_yes);
        builder.negativeText(R.string.str_no);
        builder.show();
    }
}
