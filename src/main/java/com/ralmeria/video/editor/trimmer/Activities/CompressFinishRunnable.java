/*
 * Runs when a reverse-compression job ends. It closes the progress dialog, logs the elapsed time,
 * prepares the reverse command and, when a duration is known, hands off to ProgressBarActivity.
 * All of its state is read from the ReverseActivity reached through ReverseCompressionCallback. It
 * pairs with CompressStartRunnable, which sets startTime.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.friendeenx.drvideoen.R;

class CompressFinishRunnable implements Runnable {
    final ReverseCompressionCallback outer;

    CompressFinishRunnable(ReverseCompressionCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.reverseActivity.progressDialog.dismiss();
        this.outer.reverseActivity.endTime = System.currentTimeMillis();
        // The elapsed seconds are the millisecond difference divided by 1000; for example, 4500 ms
        // logs as 4.5 seconds.
        Log.d("timecost", ((float) (this.outer.reverseActivity.endTime - this.outer.reverseActivity.startTime)) / 1000.0f + " seconds");
        // Called with true on this path and before ffmpegCommand is read for the intent below.
        this.outer.reverseActivity.prepareCommand(this.outer.reverseActivity.displayName, true);
        Toast.makeText(this.outer.reverseActivity.getApplicationContext(), R.string.str_compression_finish, Toast.LENGTH_LONG).show();
        // ProgressBarActivity opens only when videoDuration is nonzero. Its input is the
        // compressed file rather than inputPath.
        if (this.outer.reverseActivity.videoDuration != 0) {
            // The preview player is released before the next activity starts.
            this.outer.reverseActivity.player.release();
            Intent intent = new Intent(this.outer.reverseActivity, ProgressBarActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("destination", this.outer.reverseActivity.outputPath);
            intent.putExtra("path", this.outer.reverseActivity.compressedFile.getAbsolutePath());
            intent.putExtra("isAudioReverse", this.outer.reverseActivity.checkBoxAudio.isChecked());
            intent.putExtra("type", "reverse");
            intent.putExtra("duration", String.valueOf(this.outer.reverseActivity.videoDuration));
            intent.putExtra("command", this.outer.reverseActivity.ffmpegCommand);
            this.outer.reverseActivity.startActivity(intent);
        }
    }
}
