/*
 * Cancels the dialog it is attached to; RenameDialogClickListener passes itself in as the
 * constructor argument.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    final RenameDialogClickListener renameDialog;

    CancelDialogListener(RenameDialogClickListener renameDialog) {
        this.renameDialog = renameDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
