package com.ralmeria.video.editor.trimmer.Services;

/**
 * Same relay as SpeedCallback, posting each callback as a task on the service handler.
 */
class CommandCallback implements a.g_2 {
    final FfmpegService service;

    CommandCallback(FfmpegService ffmpegService) {
        this.service = ffmpegService;
    }

    @Override
    public void a() {
        service.handler.post(new CommandFailureTask(this));
    }

    @Override
    public void onSuccess() {
        service.handler.post(new CommandSuccessTask(this));
    }

    @Override
    public void a(float f) {
        this.service.handler.post(new CommandProgressTask(this, f));
    }
}
