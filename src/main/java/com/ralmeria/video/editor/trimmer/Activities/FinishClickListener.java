/*
 * Closes IncreaseAudioActivity: it releases the video player, stops the music player only if it is
 * playing, then finishes.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    FinishClickListener(IncreaseAudioActivity i) {
        activity = i;
    }

    @Override
    public void onClick(View v) {
        Log.d("finished","finished");
        activity.player.release();
        if(activity.musicPlayer.isPlaying()) {
            activity.musicPlayer.stop();
        }
        activity.finish();
    }
}
