/*
 * Stops IncreaseAudioActivity's music player and opens a Yes/No dialog asking whether to discard
 * the selected song. DiscardConfirmCallback handles the answer and reaches the activity through
 * this listener's activity field.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class DiscardClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    DiscardClickListener(IncreaseAudioActivity i) {
        activity = i;
    }

    @Override
    public void onClick(View v) {

        // The song is stopped before the dialog opens, so it is silent while the user decides;
        // "No" calls start on it again.
        activity.musicPlayer.stop();

        com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
        dialogBuilder.title("Discard");
        dialogBuilder.content("Do you want to discard the selected song ?");
        dialogBuilder.callback(new DiscardConfirmCallback(this));
        dialogBuilder.positiveText("Yes");
        dialogBuilder.negativeText("No");
        dialogBuilder.show();
    }
}
