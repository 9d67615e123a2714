/*
 * Handles the answer in the discard dialog. "No" starts the music player again. "Yes" pauses the
 * video player, stops and releases the music player if it is playing, and finishes the activity.
 */
package com.ralmeria.video.editor.trimmer.Activities;

class DiscardConfirmCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final DiscardClickListener owner;

    DiscardConfirmCallback(DiscardClickListener i) {
        owner = i;
    }

    @Override
    public void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super.onNegative(dialog);
        // Reaches the activity through the listener that built the dialog, because this callback
        // holds no activity of its own.
        owner.activity.musicPlayer.start();
    }

    @Override
    public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        super.onPositive(dialog);
        owner.activity.player.setPlayWhenReady(false);
        if(owner.activity.musicPlayer.isPlaying()) {
            owner.activity.musicPlayer.stop();
            owner.activity.musicPlayer.release();
        }
        owner.activity.finish();
    }
}
