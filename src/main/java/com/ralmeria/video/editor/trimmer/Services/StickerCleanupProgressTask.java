/*
 * Publishes the sticker merge's progress to the service LiveData as a whole percent, and logs it.
 */
package com.ralmeria.video.editor.trimmer.Services;

import android.util.Log;

class StickerCleanupProgressTask implements Runnable {
    final StickerCallback callback;
    final float percent;

    StickerCleanupProgressTask(StickerCallback stickerCallback, float percent) {
        this.callback = stickerCallback;
        this.percent = percent;
    }

    @Override
    public void run() {
        // Truncates, so 0.5 gives 50 and 0.999 gives 99.
        this.callback.task.service.getProgress().setValue((int) (this.percent * 100));
        Log.i("video percent", "" + ((int) (this.percent * 100)));
    }
}
