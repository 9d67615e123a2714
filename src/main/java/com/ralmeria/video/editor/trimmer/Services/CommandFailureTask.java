/*
 * Reports a failed FFmpeg command by setting the service progress to -1, the failure value
 * observers watch for.
 */
package com.ralmeria.video.editor.trimmer.Services;

class CommandFailureTask implements Runnable {
    final CommandCallback callback;

    CommandFailureTask(CommandCallback commandCallback) {
        this.callback = commandCallback;
    }

    @Override
    public void run() {
        callback.service.getProgress().setValue(-1);
    }
}
