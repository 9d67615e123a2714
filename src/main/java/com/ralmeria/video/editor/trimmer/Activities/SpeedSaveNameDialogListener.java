/*
 * Submit handler of the speed name dialog. It records the typed name, resolves the source path,
 * releases the preview player, runs the speed command and then opens ProgressBarActivity with the
 * details it needs.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.video.editor.app.core.utils.FileUtils;

class SpeedSaveNameDialogListener implements DialogInterface.OnClickListener {
        final  EditText nameInput;
        final  SpeedNameDialogClickListener nameDialogListener;

        SpeedSaveNameDialogListener(SpeedNameDialogClickListener nameDialogListener, EditText nameInput) {
            this.nameDialogListener = nameDialogListener;
            this.nameInput = nameInput;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            nameDialogListener.speedActivity.outputName = nameInput.getText().toString();

            // The path is resolved from videoUri through FileUtils and stored on the activity
            // before the command runs.
            nameDialogListener.speedActivity.inputPath = FileUtils.getPath(nameDialogListener.speedActivity,nameDialogListener.speedActivity.videoUri);

            // The player is released before the command starts, so the preview cannot play
            // afterwards.
            nameDialogListener.speedActivity.player.release();
            nameDialogListener.speedActivity.runSpeedCommand(nameDialogListener.speedActivity.outputName);

            Intent intent = new Intent(nameDialogListener.speedActivity, ProgressBarActivity.class);
            // The progress screen receives videoDuration as its duration extra, along with the
            // chosen speed, type and output destination.
            intent.putExtra("duration", nameDialogListener.speedActivity.videoDuration);
            intent.putExtra("type", "speed");
            intent.putExtra("speed",nameDialogListener.speedActivity.speed);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // outputFile is read only after runSpeedCommand has run, so the destination reflects
            // whatever that call left on the activity.
            intent.putExtra("destination", nameDialogListener.speedActivity.outputFile.getAbsolutePath());
            intent.putExtra("path", nameDialogListener.speedActivity.inputPath);
            nameDialogListener.speedActivity.startActivity(intent);
            // Dismissal comes last, after the next activity has been started.
            dialog.dismiss();
        }
    }
