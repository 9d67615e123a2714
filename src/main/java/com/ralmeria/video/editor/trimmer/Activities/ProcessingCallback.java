package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;

import c.a.a.l;

import com.ralmeria.video.editor.trimmer.Services.FfmpegService;

import java.io.File;

class ProcessingCallback extends l.b_2 {
    final ProgressBarActivity activity;

    ProcessingCallback(ProgressBarActivity activity) {
        this.activity = activity;
    }

    /**
     * b stops the service and proceeds with "clear" as the third result value and no path.
     */
    @Override
    public void b(l dialog) {
        super.b(dialog);
        Intent intent = new Intent(activity, FfmpegService.class);
        activity.stopService(intent);
        activity.progressHelper.setResultData(null, null, "clear");
        activity.progressHelper.proceed();
    }

    @Override
    public void d(l dialog) {
        super.d(dialog);
        Intent intent = new Intent(activity, FfmpegService.class);
        activity.stopService(intent);

        File file = new File(activity.filePath);
        // proceed runs once before the scan starts, and again from ScanCompletedListener when the
        // scan completes.
        activity.progressHelper.setResultData(null, null, null);
        activity.progressHelper.proceed();
        MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, new ScanCompletedListener(this));
    }
}
