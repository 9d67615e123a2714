/*
 * Cancel-button handler for the audio rename dialog: it only cancels the dialog, and the activity,
 * its player and its output name are left as they were.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;

class AudioNameCancelListener implements DialogInterface.OnClickListener {
    final AudioRenameClickListener parent;

    AudioNameCancelListener(AudioRenameClickListener audioRenameClickListener) {
        this.parent = audioRenameClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
