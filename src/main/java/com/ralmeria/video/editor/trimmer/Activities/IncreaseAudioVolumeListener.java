package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

/**
 * Follows the video volume seek bar while it moves.
 */
class IncreaseAudioVolumeListener implements BubbleSeekBar.c_2 {
        final  IncreaseAudioActivity increaseAudioActivity;

        IncreaseAudioVolumeListener(IncreaseAudioActivity increaseAudioActivity) {
            this.increaseAudioActivity = increaseAudioActivity;
        }

        @Override
        public void a(BubbleSeekBar seekBar, int progress, float progressFloat) {
            // Stores the raw seek-bar value in videoVolume and passes the same float to the
            // player's a().
            increaseAudioActivity.videoVolume = progressFloat;
            Log.d("volumevideo", progressFloat + "");
            increaseAudioActivity.player.a(progressFloat);

        }

        @Override
        public void b(BubbleSeekBar seekBar, int progress, float progressFloat) {

        }

        @Override
        public void c(BubbleSeekBar seekBar, int progress, float progressFloat) {

        }
    }
