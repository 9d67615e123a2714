/*
 * Finishes a successful sticker merge in order. It marks progress 100, shows the success toast and
 * runs the processed-video step. Then it empties the Stickers folder in external storage and asks
 * the media scanner to index the first clip's output file.
 */
package com.ralmeria.video.editor.trimmer.Services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.friendeenx.drvideoen.R;
import com.video.editor.app.core.utils.BitmapUtils;

import java.io.File;

class StickerCleanupSuccessTask implements Runnable {
    final StickerCallback callback;

    StickerCleanupSuccessTask(StickerCallback stickerCallback) {
        this.callback = stickerCallback;
    }

    @Override
    public void run() {
        callback.task.service.getProgress().setValue(100);
        File stickerDir = new File(Environment.getExternalStorageDirectory() + "/Stickers");
        Toast.makeText(callback.task.service.getApplicationContext(), R.string.str_video_processed_successfully, Toast.LENGTH_LONG).show();
        BitmapUtils.onVideoProcessed((Activity) callback.task.service.activity);
        // The scan broadcast is sent only when the Stickers folder exists; otherwise the user is
        // told the stickers could not be deleted.
        if (stickerDir.exists()) {
            // Remove the temporary sticker images
            if (stickerDir.isDirectory()) {
                // Deletes only the folder's direct entries, and ignores each delete result.
                for (String fileName : stickerDir.list()) {
                    new File(stickerDir, fileName).delete();
                }
            }

            File f = new File(callback.task.items.get(0).getOutputPath());
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f));
            callback.task.service.sendBroadcast(intent);
        } else {
            Toast.makeText(callback.task.service.getApplicationContext(), R.string.str_could_not_delete_Sticker, Toast.LENGTH_LONG).show();
        }
    }
}
