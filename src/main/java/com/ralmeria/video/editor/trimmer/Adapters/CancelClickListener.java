/*
 * Closes the rename dialog, doing nothing else, when its cancel button is pressed.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final RenameClickListener owner;

    CancelClickListener(RenameClickListener _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
