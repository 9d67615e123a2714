/*
 * Reports a failed speed change by setting the service progress to -1, which observers treat as
 * failure.
 */
package com.ralmeria.video.editor.trimmer.Services;

class SpeedFailureTask implements Runnable {
    final SpeedCallback callback;

    SpeedFailureTask(SpeedCallback speedCallback) {
        this.callback = speedCallback;
    }

    @Override
    public void run() {
        callback.service.getProgress().setValue(-1);

    }
}
