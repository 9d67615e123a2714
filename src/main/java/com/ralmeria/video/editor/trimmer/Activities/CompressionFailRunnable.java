/*
 * Posted through ReverseCompressionCallback when compression fails, it runs on the reverse
 * screen's handler, dismisses that screen's progress dialog and then shows a long toast reporting
 * the failure.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.widget.Toast;

import com.friendeenx.drvideoen.R;

class CompressionFailRunnable implements Runnable {
    final ReverseCompressionCallback callback;

    CompressionFailRunnable(ReverseCompressionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.reverseActivity.progressDialog.dismiss();
        Toast.makeText(
                callback.reverseActivity.getApplicationContext(),
                R.string.str_compression_fail,
                Toast.LENGTH_LONG).show();
    }
}
