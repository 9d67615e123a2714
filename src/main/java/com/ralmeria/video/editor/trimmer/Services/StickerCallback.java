package com.ralmeria.video.editor.trimmer.Services;

/**
 * Relays the merge callbacks of StickerMergeTask onto the service handler; the tasks reach the
 * service through task.
 */
class StickerCallback implements a.g_2 {
    final StickerMergeTask task;

    StickerCallback(StickerMergeTask stickerProcessTask) {
        this.task = stickerProcessTask;
    }

    @Override
    public void a() {
        this.task.service.handler.post(new StickerCleanupFailureTask(this));
    }

    @Override
    public void onSuccess() {
        this.task.service.handler.post(new StickerCleanupSuccessTask(this));
    }

    @Override
    public void a(float f) {
        this.task.service.handler.post(new StickerCleanupProgressTask(this, f));
    }
}
