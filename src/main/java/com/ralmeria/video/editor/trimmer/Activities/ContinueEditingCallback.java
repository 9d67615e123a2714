/*
 * Handles the answer to the continue-editing prompt opened by ContinueEditingClickListener. A
 * negative answer proceeds without any result. A positive answer has the media scanner index
 * filePath and proceeds with the scanned path and uri once the scan reports back.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import com.ralmeria.video.editor.trimmer.Services.FfmpegService;

import java.io.File;

/**
 * Both onNegative and onPositive stop FfmpegService before passing result data to progressHelper and proceeding.
 */
class ContinueEditingCallback extends MaterialDialog.ButtonCallback {
    final ContinueEditingClickListener outer;

    ContinueEditingCallback(ContinueEditingClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        Intent intent = new Intent(outer.activity, FfmpegService.class);
        outer.activity.stopService(intent);
        // All three result values are null, so progressHelper proceeds with no file.
        outer.activity.progressHelper.setResultData(null, null, null);
        outer.activity.progressHelper.proceed();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        Intent intent = new Intent(outer.activity, FfmpegService.class);
        outer.activity.stopService(intent);

        File file = new File(outer.activity.filePath);
        // proceed runs inside the scan listener, so it happens only after scanning finishes; a
        // null uri is passed on as a null string and is also stored in scannedUri.
        MediaScannerConnection.scanFile(outer.activity, new String[]{file.toString()}, null, (path, uri) -> {
            Log.i("ExternalStorage1", "Scanned " + path + ":");
            Log.i("ExternalStorage1", "-> uri=" + uri);
            outer.activity.scannedUri = uri;
            outer.activity.progressHelper.setResultData(path, uri == null ? null : uri.toString(), null);
            outer.activity.progressHelper.proceed();
        });

    }
}
