/*
 * Handles the answer to a processing dialog in ProgressBarActivity. Both answers stop
 * FfmpegService first. A positive answer has the media scanner index filePath and leaves the call
 * to proceed to ScanCompletedListener, which holds this callback to reach the activity.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;

import com.afollestad.materialdialogs.MaterialDialog;

import com.ralmeria.video.editor.trimmer.Services.FfmpegService;

import java.io.File;

class ProcessingCallback extends MaterialDialog.ButtonCallback {
    final ProgressBarActivity activity;

    ProcessingCallback(ProgressBarActivity activity) {
        this.activity = activity;
    }

    /**
     * onNegative stops the service and proceeds with "clear" as the third result value and no path.
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        Intent intent = new Intent(activity, FfmpegService.class);
        activity.stopService(intent);
        activity.progressHelper.setResultData(null, null, "clear");
        activity.progressHelper.proceed();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        Intent intent = new Intent(activity, FfmpegService.class);
        activity.stopService(intent);

        // filePath must be non-null here, because new File throws NullPointerException when given
        // null.
        File file = new File(activity.filePath);
        // ScanCompletedListener proceeds once the scan completes.
        MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new ScanCompletedListener(this));
    }
}
