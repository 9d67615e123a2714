/*
 * Finishes a successful FFmpeg command on the handler thread in four steps: it has the output
 * indexed, marks progress 100, shows a success toast and passes the bound activity to the shared
 * processed-video step.
 */
package com.ralmeria.video.editor.trimmer.Services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.friendeenx.drvideoen.R;
import com.video.editor.app.core.utils.BitmapUtils;

import java.io.File;

class CommandSuccessTask implements Runnable {
    final CommandCallback callback;

    CommandSuccessTask(CommandCallback commandCallback) {
        this.callback = commandCallback;
    }


    @Override
    public void run() {
        // Lets the media scanner index the output, then sends 100 to progress as the speed and
        // sticker paths do.
        callback.service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(callback.service.destination))));
        callback.service.getProgress().setValue(100);
        Toast.makeText(callback.service.getApplicationContext(), R.string.str_video_processed_successfully, Toast.LENGTH_LONG).show();
        // The host passed to setActivity must be an Activity and must be set before this runs,
        // because it is cast here.
        BitmapUtils.onVideoProcessed((Activity) callback.service.activity);
    }
}
