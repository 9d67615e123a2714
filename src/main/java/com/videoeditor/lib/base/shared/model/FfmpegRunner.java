package com.videoeditor.lib.base.shared.model;

import android.content.Context;

/**
 * Keeps the application context of the screen that prepared the last command, for FfmpegService,
 * which runs the command itself.
 */
public class FfmpegRunner {

    private static Context context;

    public void run(Context context) {
        FfmpegRunner.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
