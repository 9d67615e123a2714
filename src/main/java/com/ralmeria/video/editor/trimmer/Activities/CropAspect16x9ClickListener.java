/*
 * Locks the crop frame to a fixed 16:9 width-to-height ratio and then refreshes the crop view so
 * the new frame shape takes effect.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropAspect16x9ClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropAspect16x9ClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {

            cropActivity.mCropVideoView.setFixedAspectRatio(true);
            cropActivity.mCropVideoView.setAspectRatio(16,9);
            cropActivity.refreshCropView();
        }
    }
