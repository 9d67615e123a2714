/*
 * Opens the editor picked in a single-choice list dialog on the picker, passing the selected
 * video's URI to the new screen as the "uri" string extra.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.view.View;

class EditorChoiceListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice {
    final VideoPickerActivity activity;

    EditorChoiceListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
        // Index 0 opens SideBySideActivity. The picker's player is released first, so its playback
        // stops before the new screen starts.
        if (which == 0) {
            activity.player.release();
            Intent intent = new Intent(activity, SideBySideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("uri", activity.videoUri.toString());
            activity.startActivity(intent);
        }

        // Index 1 opens MergeActivity the same way. Any other index starts nothing.
        if (which == 1) {
            activity.player.release();
            Intent intent = new Intent(activity, MergeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("uri", activity.videoUri.toString());
            activity.startActivity(intent);
        }
        // Returning true accepts the selection in the dialog.
        return true;
    }
}
