/*
 * Completes the positive branch of ProcessingCallback once the media scanner reports back. It logs
 * the result, stores the uri on ProgressBarActivity and proceeds with the path and uri text,
 * passing null when no uri came back.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final ProcessingCallback outer;

    ScanCompletedListener(ProcessingCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
        outer.activity.scannedUri = uri;
        outer.activity.progressHelper.setResultData(path, uri == null ? null : uri.toString(), null);
        outer.activity.progressHelper.proceed();
    }
}
