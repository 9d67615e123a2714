package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;
import android.view.View;

import c.a.a.g_2;
import c.a.a.l;

import com.friendeenx.drvideoen.R;

/**
 * Asks before stopping processing. The work on confirmation is in StopProcessingCallback, which
 * reaches the activity through this listener.
 */
class CancelClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;
    final g_2 handler;

    CancelClickListener(ProgressBarActivity activity, g_2 handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Log.d("clicked","true_cancel");
        l.a_2 builder = new l.a_2(activity);
        builder.f(R.string.str_processing);
        builder.a(R.string.str_stop_processing);
        builder.c(handler);
        builder.a(handler);
        builder.a(new StopProcessingCallback(this));
        builder.e(R.string.str_yes);
        builder.d(R.string.str_no);
        builder.c();
    }
}
