/*
 * Relays a speed change's failure, success and progress callbacks to the service handler as tasks,
 * so the LiveData is only written on the handler's thread.
 */
package com.ralmeria.video.editor.trimmer.Services;

class SpeedCallback implements VideoHandle.OnEditorListener {
    final FfmpegService service;

    SpeedCallback(FfmpegService ffmpegService) {
        this.service = ffmpegService;
    }

    @Override
    public void onFailure() {
        this.service.handler.post(new SpeedFailureTask(this));
    }

    @Override
    public void onSuccess() {
        this.service.handler.post(new SpeedSuccessTask(this));
    }

    @Override
    public void onProgress(float f) {
        this.service.handler.post(new SpeedProgressTask(this, f));
    }
}
