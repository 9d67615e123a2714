/*
 * Submit-button handler for the audio rename dialog. It stores the typed name on the activity and
 * asks the activity to build its command for that name. It then hands the duration, command and
 * output path to ProgressBarActivity and finishes the activity.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class AudioNameSubmitListener implements DialogInterface.OnClickListener {
    final AudioRenameClickListener outer;
    final EditText nameInput;

    AudioNameSubmitListener(AudioRenameClickListener audioRenameClickListener, EditText editText) {
        this.outer = audioRenameClickListener;
        this.nameInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.outer.activity.outputFileName = this.nameInput.getText().toString();
        // This must run before the extras below are read, so whatever it sets on the activity is
        // what gets passed on.
        this.outer.activity.prepareCommand(this.outer.activity.outputFileName);
        Intent intent = new Intent(this.outer.activity, ProgressBarActivity.class);
        // The preview music is stopped before leaving, so it does not keep playing behind the
        // progress screen.
        this.outer.activity.musicPlayer.stop();
        intent.putExtra("duration", this.outer.activity.videoDuration);
        intent.putExtra("command", this.outer.activity.ffmpegCommand);
        intent.putExtra("type", "nonsticker");
        intent.putExtra("destination", this.outer.activity.outputFile.getAbsolutePath());
        this.outer.activity.startActivity(intent);
        this.outer.activity.finish();
        dialog.dismiss();
    }
}
