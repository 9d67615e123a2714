/*
 * Positive-button handler of the side-by-side name dialog. When a second video has been picked
 * (pickedUri is non-null), it prepares the command under the typed name and starts
 * ProgressBarActivity with the command, destination, type and duration. Otherwise it only shows a
 * toast asking for the second video.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.friendeenx.drvideoen.R;

class SaveNameDialogListener implements DialogInterface.OnClickListener {
        final  EditText nameInput;
        final  SideBySideRenameClickListener renameListener;

        SaveNameDialogListener(SideBySideRenameClickListener renameListener, EditText nameInput) {
            this.renameListener = renameListener;
            this.nameInput = nameInput;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The name is taken exactly as typed, with no check for empty or duplicate names.
            String newName = nameInput.getText().toString();
            if (renameListener.sideBySideActivity.pickedUri != null){
                // Must run before the extras below, because they read ffmpegArgs and outputPath
                // from the activity after this call.
                SideBySideActivity.runPrepareCommand(renameListener.sideBySideActivity,newName);
                Intent intent = new Intent(renameListener.sideBySideActivity,ProgressBarActivity.class);
                intent.putExtra("command", renameListener.sideBySideActivity.ffmpegArgs);
                intent.putExtra("destination", renameListener.sideBySideActivity.outputPath);
                // CLEAR_TOP reuses an existing ProgressBarActivity in the task and clears anything
                // above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type", "nonsticker");
                Log.d("video1", "Duration of 1st video: " + renameListener.sideBySideActivity.firstDuration);
                Log.d("video2", "Duration of 2nd video: " + renameListener.sideBySideActivity.secondDuration);
                // The duration extra is the larger of firstDuration and secondDuration, and
                // the first one on a tie. For example, 12 and 9 give 12.
                if (renameListener.sideBySideActivity.firstDuration > renameListener.sideBySideActivity.secondDuration){
                    intent.putExtra("duration",renameListener.sideBySideActivity.firstDuration);
                }else if (renameListener.sideBySideActivity.firstDuration < renameListener.sideBySideActivity.secondDuration){
                    intent.putExtra("duration",renameListener.sideBySideActivity.secondDuration);
                }else {
                    intent.putExtra("duration",renameListener.sideBySideActivity.firstDuration);
                }
                renameListener.sideBySideActivity.startActivity(intent);
            }else{
                // Nothing is prepared or started on this path, though the dialog still closes
                // because a button was clicked.
                Toast.makeText(renameListener.sideBySideActivity.getApplicationContext(), R.string.str_upload_second_video, Toast.LENGTH_LONG).show();
            }



        }
    }
