package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import c.a.a.g_2;
import c.a.a.l;

import com.friendeenx.drvideoen.R;

/**
 * Opens the delete prompt for the processed video. The work on confirmation runs in
 * DeleteConfirmCallback.d.
 */
class DeleteClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;
    final g_2 handler;

    DeleteClickListener(ProgressBarActivity activity, g_2 handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        l.a_2 builder = new l.a_2(activity);
        builder.f(R.string.str_delete);
        builder.a(R.string.str_delete_processed);
        builder.c(handler);
        builder.a(handler);
        builder.a(new DeleteConfirmCallback(this));
        builder.e(R.string.str_yes);
        builder.d(R.string.str_no);
        builder.c();
    }
}
