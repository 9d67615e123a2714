/*
 * Logs the outcome of a media scan under the tag ExternalStorage1 in two lines: first the scanned
 * path, then the uri the scanner reports for it. The callback changes no state.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Runs when the media scanner has rescanned a deleted gallery video's path.
 */
class GalleryScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final GalleryMenuItemClickListener menuListener;

    GalleryScanCompletedListener(GalleryMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
    }
}
