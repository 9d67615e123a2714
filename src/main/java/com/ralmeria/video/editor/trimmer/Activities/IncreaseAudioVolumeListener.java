/*
 * Seek-bar listener for the original video's volume. It feeds each change both to the stored field
 * and to the preview player at once. Only onProgressChanged acts; the action-up and final
 * callbacks are empty.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

class IncreaseAudioVolumeListener implements BubbleSeekBar.OnProgressChangedListener {
        final  IncreaseAudioActivity increaseAudioActivity;

        IncreaseAudioVolumeListener(IncreaseAudioActivity increaseAudioActivity) {
            this.increaseAudioActivity = increaseAudioActivity;
        }

        @Override
        public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat) {
            // Stores the raw seek-bar value in videoVolume and passes the same float to the
            // player's setVolume().
            increaseAudioActivity.videoVolume = progressFloat;
            Log.d("volumevideo", progressFloat + "");
            increaseAudioActivity.player.setVolume(progressFloat);

        }

        /**
         * Empty because the value is already applied while dragging, so nothing is left to do when
         * the finger lifts.
         */
        @Override
        public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {

        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat) {

        }
    }
