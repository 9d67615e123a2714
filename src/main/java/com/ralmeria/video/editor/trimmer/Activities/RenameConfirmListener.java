/*
 * Positive-button handler of the merge naming dialog. It stores the typed name as the output name
 * and picks the largest width and the largest height among the added clips. MergeActivity then
 * builds the ffmpeg command at that size. If a command exists, it starts ProgressBarActivity with
 * the total duration, the command and the destination path.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;

class RenameConfirmListener implements DialogInterface.OnClickListener {
    final RenameDialogClickListener renameDialog;
    final EditText nameInput;

    RenameConfirmListener(RenameDialogClickListener renameDialog, EditText nameInput) {
        this.renameDialog = renameDialog;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        renameDialog.mergeActivity.outputName = nameInput.getText().toString();

        ArrayList<Integer> widths = new ArrayList<>();
        ArrayList<Integer> heights = new ArrayList<>();
        for (int k = 0; k < renameDialog.mergeActivity.videoSizes.size(); k++) {
            String[] dims = renameDialog.mergeActivity.videoSizes.get(k).split("x");
            widths.add(Integer.parseInt(dims[0]));
            heights.add(Integer.parseInt(dims[1]));
        }
        // Width and height are maximised separately, so sizes 1280x720 and 720x1280 give
        // 1280x1280; Collections.max needs at least one recorded size.
        int maxWidth = Collections.max(widths);
        int maxHeight = Collections.max(heights);

        renameDialog.mergeActivity.buildFfmpegCommand(maxWidth, maxHeight);

        // Skipped while ffmpegCommand is null, which is the case when buildFfmpegCommand only
        // showed a toast and no earlier call built a command.
        if (renameDialog.mergeActivity.ffmpegCommand != null) {
            Intent progressIntent = new Intent(renameDialog.mergeActivity, ProgressBarActivity.class);
            progressIntent.putExtra("duration", renameDialog.mergeActivity.totalDurationSeconds);
            progressIntent.putExtra("command", renameDialog.mergeActivity.ffmpegCommand);
            progressIntent.putExtra("type", "nonsticker");
            progressIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            progressIntent.putExtra("destination", renameDialog.mergeActivity.outputFile.getAbsolutePath());
            renameDialog.mergeActivity.startActivity(progressIntent);
            dialog.dismiss();
        }
    }
}
