/*
 * Starts a reverse once the rename dialog is confirmed. The entered text becomes both displayName
 * and outputName. The video's duration and dimensions then choose one of three routes: a toast for
 * long videos, compressVideo first for large frames, or ProgressBarActivity directly with the
 * original inputPath.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.friendeenx.drvideoen.R;

class ReverseConfirmListener implements DialogInterface.OnClickListener {
    final ReverseActivity activity;
    final EditText input;

    ReverseConfirmListener(ReverseActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.displayName = this.input.getText().toString();
        this.activity.outputName = this.input.getText().toString();
        dialog.dismiss();
        // dimensions holds the width and then the height as strings; parseInt throws
        // NumberFormatException if either is not an integer.
        int videoWidth = Integer.parseInt(this.activity.dimensions[0]);
        int videoHeight = Integer.parseInt(this.activity.dimensions[1]);
        // Values of videoDuration above 12000 only show a toast.
        if (activity.videoDuration <= 12000) {
            // Both sides must be at least 720 to take the compression route: 1280x720 compresses,
            // while 1280x480 goes straight to processing.
            if (videoWidth >= 720 && videoHeight >= 720) {
                activity.compressVideo();
            } else {
                // This route passes false, while CompressFinishRunnable passes true after
                // compressing; the command is prepared before it is read into the intent.
                activity.prepareCommand(this.activity.displayName, false);
                activity.player.release();
                Intent intent1 = new Intent(activity, ProgressBarActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("destination", this.activity.outputPath);
                intent1.putExtra("path", this.activity.inputPath);

                intent1.putExtra("isAudioReverse", this.activity.checkBoxAudio.isChecked());
                intent1.putExtra("command", this.activity.ffmpegCommand);
                intent1.putExtra("type", "reverse");
                // The "duration" extra carries videoDuration as a string.
                intent1.putExtra("duration", String.valueOf(this.activity.videoDuration));
                activity.startActivity(intent1);
            }
        } else
            Toast.makeText(this.activity.getApplicationContext(), R.string.str_reverse_video, Toast.LENGTH_LONG).show();
    }
}
