/*
 * Seek-bar listener for the added music track's volume. On each change it stores the value in
 * musicVolume and applies it at once to musicPlayer. The action-up and final callbacks do nothing.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

class IncreaseAudioMusicVolumeListener implements BubbleSeekBar.OnProgressChangedListener {
        final  IncreaseAudioActivity increaseAudioActivity;

        IncreaseAudioMusicVolumeListener(IncreaseAudioActivity increaseAudioActivity) {
            this.increaseAudioActivity = increaseAudioActivity;
        }

        @Override
        public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat) {
            increaseAudioActivity.musicVolume = progressFloat;
            Log.d("volumemusic", progressFloat + "");
            // The same value goes to the left and right channels, so the balance stays centered.
            increaseAudioActivity.musicPlayer.setVolume(progressFloat,progressFloat);

        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {

        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat) {

        }
    }
