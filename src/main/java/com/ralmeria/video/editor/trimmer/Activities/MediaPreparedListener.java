/*
 * Runs when the activity's music player finishes preparing. It starts playback, sets
 * wasMusicPlaying and switches the button to the pause icon, keeping the flag and icon in step
 * with PlayPauseClickListener.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.media.MediaPlayer;

import com.friendeenx.drvideoen.R;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final IncreaseAudioActivity activity;

    MediaPreparedListener(IncreaseAudioActivity increaseAudioActivity) {
        this.activity = increaseAudioActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.activity.musicPlayer.start();
        this.activity.wasMusicPlaying = true;
        this.activity.musicPlayPause.setImageResource(R.drawable.ic_pause);
    }
}
