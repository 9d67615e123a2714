/*
 * Toggles the activity's music player between playing and paused. It uses wasMusicPlaying, not the
 * player, to decide which way to go, and updates the button icon to match.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

import com.friendeenx.drvideoen.R;

class PlayPauseClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    PlayPauseClickListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.wasMusicPlaying) {
            this.activity.musicPlayer.pause();
            this.activity.wasMusicPlaying = false;
            this.activity.musicPlayPause.setImageResource(R.drawable.ic_play);
            // The return keeps the start branch below from running right after a pause.
            return;
        }
        this.activity.musicPlayer.start();
        this.activity.wasMusicPlaying = true;
        this.activity.musicPlayPause.setImageResource(R.drawable.ic_pause);
    }
}
