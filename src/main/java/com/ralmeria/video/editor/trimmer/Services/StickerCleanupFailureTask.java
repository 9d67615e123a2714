/*
 * Marks a failed sticker merge by setting the service progress to -1, and leaves the temporary
 * sticker images in place.
 */
package com.ralmeria.video.editor.trimmer.Services;

class StickerCleanupFailureTask implements Runnable {
    final StickerCallback callback;

    StickerCleanupFailureTask(StickerCallback stickerCallback) {
        this.callback = stickerCallback;
    }


    @Override
    public void run() {
        this.callback.task.service.getProgress().setValue(-1);
    }
}
