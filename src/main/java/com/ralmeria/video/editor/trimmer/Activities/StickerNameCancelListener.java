/*
 * Cancel-button handler for the sticker name dialog: it only cancels the dialog, and
 * exportStickers is not called.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;

class StickerNameCancelListener implements DialogInterface.OnClickListener {
    final StickersActivity.ApplyStickersTask outer;

    StickerNameCancelListener(StickersActivity.ApplyStickersTask applyStickersTask) {
        this.outer = applyStickersTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
