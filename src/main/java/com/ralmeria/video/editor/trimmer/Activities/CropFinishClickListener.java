/*
 * Closes the crop screen. When a player exists it is first paused with setPlayWhenReady(false) and
 * then released, so playback stops before the activity finishes.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropFinishClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropFinishClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {

            if (cropActivity.player != null){
                cropActivity.player.setPlayWhenReady(false);
                cropActivity.player.release();
            }

            cropActivity.finish();
        }
    }
