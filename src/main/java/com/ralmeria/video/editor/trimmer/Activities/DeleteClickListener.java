/*
 * Shows a yes/no MaterialDialog from ProgressBarActivity that asks to delete the processed video.
 * The title and content are laid out with the gravity the caller supplies.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import com.friendeenx.drvideoen.R;

/**
 * Opens the delete prompt for the processed video. The work on confirmation runs in
 * DeleteConfirmCallback.onPositive.
 */
class DeleteClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;
    final GravityEnum gravity;

    DeleteClickListener(ProgressBarActivity activity, GravityEnum gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    @Override
    public void onClick(View v) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(R.string.str_delete);
        builder.content(R.string.str_delete_processed);
        builder.titleGravity(gravity);
        builder.contentGravity(gravity);
        // Passing this listener lets the callback read the activity's filePath and context when
        // the user confirms.
        builder.callback(new DeleteConfirmCallback(this));
        builder.positiveText(R.string.str_yes);
        builder.negativeText(R.string.str_no);
        builder.show();
    }
}
