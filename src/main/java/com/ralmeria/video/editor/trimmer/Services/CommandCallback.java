/*
 * Receives an FFmpeg command's failure, success and progress callbacks and posts a matching task
 * to the service handler, so every LiveData update runs on the handler's thread.
 */
package com.ralmeria.video.editor.trimmer.Services;

class CommandCallback implements VideoHandle.OnEditorListener {
    final FfmpegService service;

    CommandCallback(FfmpegService ffmpegService) {
        this.service = ffmpegService;
    }

    @Override
    public void onFailure() {
        service.handler.post(new CommandFailureTask(this));
    }

    @Override
    public void onSuccess() {
        service.handler.post(new CommandSuccessTask(this));
    }

    @Override
    public void onProgress(float f) {
        this.service.handler.post(new CommandProgressTask(this, f));
    }
}
