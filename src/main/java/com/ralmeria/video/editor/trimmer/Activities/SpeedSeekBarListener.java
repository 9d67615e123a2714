/*
 * Turns the speed seek bar's section index into a playback rate, stores it in SpeedActivity.speed
 * for the later command, and applies it to the preview player at once.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.PlaybackParameters;
import com.xw.repo.BubbleSeekBar;

class SpeedSeekBarListener implements BubbleSeekBar.OnProgressChangedListener {
        final  SpeedActivity speedActivity;

        SpeedSeekBarListener(SpeedActivity speedActivity) {
            this.speedActivity = speedActivity;
        }

        @Override
        public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat) {

            Log.d("seekbar_value", "value = " + progressFloat);

            // The same progress-bar color is reapplied to the track, the thumb and the bubble on
            // every change.
            seekBar.setSecondTrackColor(speedActivity.getResources().getColor(R.color.progressbarcolor));
            seekBar.setThumbColor(speedActivity.getResources().getColor(R.color.progressbarcolor));
            seekBar.setBubbleColor(speedActivity.getResources().getColor(R.color.progressbarcolor));

            float speed = progressFloat;

            // map the section index (0..7) to a playback speed
            if (speed == 0f){
                speed = 0.25f;
            }else if (speed == 1f){
                speed = 0.5f;
            }else if (speed == 2f){
                speed = 0.75f;
            }else if (speed == 3f){
                speed = 1f;
            } else if (speed == 4f){
                speed = 1.25f;
            } else if (speed == 5f){
                speed = 1.5f;
            } else if (speed == 6f){
                speed = 1.75f;
            } else if (speed == 7f){
                speed = 2.0f;
            }

            speedActivity.speed = speed;
            // The speed is also passed as the pitch, so pitch rises and falls with the rate; for
            // example, 2.0 plays at double speed and at a higher pitch.
            PlaybackParameters playbackParameters = new PlaybackParameters(speed, speed);
            speedActivity.player.setPlaybackParameters(playbackParameters);
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar seekBar, int progress, float progressFloat) {

        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar seekBar, int progress, float progressFloat) {

        }
    }
