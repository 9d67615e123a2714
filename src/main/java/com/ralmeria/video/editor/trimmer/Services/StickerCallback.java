/*
 * Relays the sticker merge's failure, success and progress callbacks as tasks to the handler of
 * the service held by the merge task, which keeps LiveData writes on that thread.
 */
package com.ralmeria.video.editor.trimmer.Services;

class StickerCallback implements VideoHandle.OnEditorListener {
    final StickerMergeTask task;

    StickerCallback(StickerMergeTask stickerProcessTask) {
        this.task = stickerProcessTask;
    }

    @Override
    public void onFailure() {
        this.task.service.handler.post(new StickerCleanupFailureTask(this));
    }

    @Override
    public void onSuccess() {
        this.task.service.handler.post(new StickerCleanupSuccessTask(this));
    }

    @Override
    public void onProgress(float f) {
        this.task.service.handler.post(new StickerCleanupProgressTask(this, f));
    }
}
