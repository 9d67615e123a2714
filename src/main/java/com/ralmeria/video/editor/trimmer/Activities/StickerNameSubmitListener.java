/*
 * Submit-button handler for the sticker name dialog. It reads the typed text when pressed and
 * passes it, even if empty, to the activity's exportStickers.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.widget.EditText;

class StickerNameSubmitListener implements DialogInterface.OnClickListener {
    final StickersActivity.ApplyStickersTask task;
    final EditText nameInput;

    StickerNameSubmitListener(StickersActivity.ApplyStickersTask applyStickersTask, EditText editText) {
        this.task = applyStickersTask;
        this.nameInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.task.activity.exportStickers(this.nameInput.getText().toString());
    }
}
