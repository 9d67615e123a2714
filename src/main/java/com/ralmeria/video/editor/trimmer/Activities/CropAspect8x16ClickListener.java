/*
 * Locks the crop frame to 8:16, a portrait shape twice as tall as it is wide, and refreshes the
 * crop view so it takes effect.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropAspect8x16ClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropAspect8x16ClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {

            cropActivity.mCropVideoView.setFixedAspectRatio(true);
            cropActivity.mCropVideoView.setAspectRatio(8,16);
            cropActivity.refreshCropView();
        }
    }
