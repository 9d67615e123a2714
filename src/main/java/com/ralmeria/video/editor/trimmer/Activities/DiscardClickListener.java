package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class DiscardClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    DiscardClickListener(IncreaseAudioActivity i) {
        activity = i;
    }

    @Override
    public void onClick(View v) {

        // The music is stopped before the dialog shows, so it stays silent while the user decides.
        // DiscardConfirmCallback handles both answers.
        activity.musicPlayer.stop();

        c.a.a.l.a_2 dialogBuilder = new c.a.a.l.a_2(activity);
        dialogBuilder.d("Discard");
        dialogBuilder.a("Do you want to discard the selected song ?");
        dialogBuilder.a(new DiscardConfirmCallback(this));
        dialogBuilder.c("Yes");
        dialogBuilder.b("No");
        dialogBuilder.c();
    }
}
