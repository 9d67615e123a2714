/*
 * Submit-button handler for the trim name dialog. It releases the preview player, stores the typed
 * name and asks the activity to trim the selected range. If the activity's duration is then
 * positive, it opens ProgressBarActivity with the duration, command, destination and source path;
 * otherwise it shows the short-video message.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.friendeenx.drvideoen.R;

class TrimNameSubmitListener implements DialogInterface.OnClickListener {
    final EditText nameInput;
    final TrimRenameClickListener outer;

    TrimNameSubmitListener(TrimRenameClickListener trimRenameClickListener, EditText editText) {
        this.outer = trimRenameClickListener;
        this.nameInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The player is released first on both outcomes, so after a short-video message it would
        // have to be recreated before playing again.
        this.outer.activity.exoPlayer.release();
        this.outer.activity.outputName = this.nameInput.getText().toString();
        // The seek bar values are truncated to int and then multiplied by 1000; for example, 2.9
        // and 7 become 2000 and 7000.
        this.outer.activity.trimVideo(this.outer.activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000, this.outer.activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000, this.outer.activity.outputName);
        // This check runs after trimVideo, so whatever trimVideo leaves in duration decides the
        // branch.
        if (this.outer.activity.duration > 0) {
            Intent in = new Intent(this.outer.activity, ProgressBarActivity.class);
            in.putExtra("duration", this.outer.activity.duration);
            // Unlike the audio path, this activity is not finished here.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtra("type", "nonsticker");
            in.putExtra("command", this.outer.activity.ffmpegCommand);
            in.putExtra("destination", this.outer.activity.outputFile.getAbsolutePath());
            in.putExtra("original_path", this.outer.activity.inputPath);
            this.outer.activity.startActivity(in);
            dialog.dismiss();
            return;
        }
        dialog.dismiss();
        Toast.makeText(this.outer.activity.getApplicationContext(), R.string.str_short_video, Toast.LENGTH_LONG).show();
    }
}
