/*
 * Cancel-button handler for the trim name dialog: it only cancels the dialog, so no trim starts
 * and the preview player is not released.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;

class TrimNameCancelListener implements DialogInterface.OnClickListener {
    final TrimRenameClickListener activity;

    TrimNameCancelListener(TrimRenameClickListener trimRenameClickListener) {
        this.activity = trimRenameClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
