/*
 * Compressor callbacks for the reverse screen. Each one is relayed as a runnable posted to that
 * screen's handler, so the dialog and toast work runs on the thread that handler serves. Progress
 * is only logged.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;

class ReverseCompressionCallback implements com.vincent.videocompressor.VideoCompress.CompressListener {
    final ReverseActivity reverseActivity;

    ReverseCompressionCallback(ReverseActivity reverseActivity) {
        this.reverseActivity = reverseActivity;
    }

    @Override
    public void onFail() {

        reverseActivity.handler.post(new CompressionFailRunnable(this));

    }

    @Override
    public void onStart() {

        reverseActivity.handler.post(new CompressStartRunnable(this));
    }

    @Override
    public void onSuccess() {

        reverseActivity.handler.post(new CompressFinishRunnable(this));

    }

    @Override
    public void onProgress(float v) {

        // The progress value is logged with a percent sign appended, and no UI is updated from
        // here.
        Log.d("progress1", v + "%");
    }
}
