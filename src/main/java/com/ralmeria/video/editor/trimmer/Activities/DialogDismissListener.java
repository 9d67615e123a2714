/*
 * A dialog button listener for ReverseActivity whose only action is to dismiss the dialog that was
 * clicked.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final ReverseActivity activity;

    DialogDismissListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
