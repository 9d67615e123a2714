package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import c.a.a.g_2;
import c.a.a.l;

import com.friendeenx.drvideoen.R;

/**
 * While the activity is processing, a tap proceeds at once with empty result data. Otherwise the
 * continue-editing prompt is built.
 */
class ContinueEditingClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;
    final g_2 handler;

    ContinueEditingClickListener(ProgressBarActivity activity, g_2 handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        if (!activity.processing) {
            l.a_2 builder = new l.a_2(activity);
            builder.f(R.string.app_name);
            builder.a(R.string.str_continue_editing);
            builder.c(handler);
            builder.a(handler);
            // The callback gets this listener so it can reach the activity through it.
            builder.a(new ContinueEditingCallback(this));
            builder.e(R.string.str_yes);
            builder.d(R.string.str_no);
            builder.c();
        } else {
            activity.progressHelper.setResultData(null, null,  null);
            activity.progressHelper.proceed();
        }
    }
}
