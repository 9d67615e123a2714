/*
 * After confirmation, deletes the file at ProgressBarActivity's filePath, asks the media scanner
 * to rescan that path and returns to VideoPickerActivity.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import com.friendeenx.drvideoen.R;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * onNegative runs only the base behaviour, and all the work happens in onPositive.
 */
class DeleteConfirmCallback extends MaterialDialog.ButtonCallback {
    final DeleteClickListener outer;

    DeleteConfirmCallback(DeleteClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        File dir = new File(outer.activity.filePath);
        // deleteQuietly does not throw when the file is missing or cannot be removed, so the
        // success toast below shows in either case.
        FileUtils.deleteQuietly(dir);
        // Broadcasts a scan request for the deleted path so that the media store is told the file
        // changed.
        outer.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dir)));

        Toast.makeText(outer.activity.context, R.string.str_video_delete_successfully, Toast.LENGTH_SHORT).show();
        // The activity finishes first; CLEAR_TOP then brings an existing VideoPickerActivity in
        // the task to the front instead of stacking a new one.
        outer.activity.finish();
        Intent intent = new Intent(outer.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.activity.startActivity(intent);
    }
}
