/*
 * Copies the stickers placed on stickerView into activity.stickers and, when there is at least
 * one, runs ApplyStickersTask on them. ApplyStickersTask is an inner class, hence activity.new.
 * With zero stickers, only the str_add_sticker toast appears.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.Toast;

import com.friendeenx.drvideoen.R;

class SaveStickersClickListener implements View.OnClickListener {
    final StickersActivity activity;

    SaveStickersClickListener(StickersActivity i) {
        activity = i;
    }

    @Override
    public void onClick(View v) {
        activity.stickers = activity.stickerView.getStickers();
        if (activity.stickers.size() > 0) {
            activity.new ApplyStickersTask(activity.stickers).execute();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.str_add_sticker, Toast.LENGTH_LONG).show();
        }
    }
}
