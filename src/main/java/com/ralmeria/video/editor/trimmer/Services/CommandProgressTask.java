/*
 * Publishes an FFmpeg command's fractional progress to the service LiveData as a whole percent,
 * and logs it.
 */
package com.ralmeria.video.editor.trimmer.Services;

import android.util.Log;

class CommandProgressTask implements Runnable {
    final CommandCallback callback;
    final float percent;

    CommandProgressTask(CommandCallback commandCallback, float percent) {
        this.callback = commandCallback;
        this.percent = percent;
    }

    @Override
    public void run() {
        // The cast truncates rather than rounds, so 0.457 becomes 45.
        callback.service.getProgress().setValue((int) (percent * 100));
        Log.d("mypercentage", "" + (int) (percent * 100));
        Log.d("onlyprogress", "" + percent);
    }
}
