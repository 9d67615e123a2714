/*
 * Chooses what a tap does in ProgressBarActivity from its processing flag. When no processing is
 * running, the tap asks whether to continue editing, and ContinueEditingCallback handles the
 * answer.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import com.friendeenx.drvideoen.R;

class ContinueEditingClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;
    final GravityEnum gravity;

    ContinueEditingClickListener(ProgressBarActivity activity, GravityEnum gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.processing) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title(R.string.app_name);
            builder.content(R.string.str_continue_editing);
            builder.titleGravity(gravity);
            builder.contentGravity(gravity);
            builder.callback(new ContinueEditingCallback(this));
            builder.positiveText(R.string.str_yes);
            builder.negativeText(R.string.str_no);
            builder.show();
        } else {
            activity.progressHelper.setResultData(null, null,  null);
            activity.progressHelper.proceed();
        }
    }
}
