/*
 * Publishes the speed change's fractional progress to the service LiveData as a whole percent, and
 * logs it.
 */
package com.ralmeria.video.editor.trimmer.Services;

import android.util.Log;

class SpeedProgressTask implements Runnable {
    final SpeedCallback callback;
    final float percent;

    SpeedProgressTask(SpeedCallback speedCallback, float percent) {
        this.callback = speedCallback;
        this.percent = percent;
    }

    @Override
    public void run() {
        // Truncated, so 0.999 yields 99; the value 100 comes only from the success task.
        callback.service.getProgress().setValue((int) (percent * 100));
        Log.i("video percent", "" + (int) (percent * 100));
    }
}
