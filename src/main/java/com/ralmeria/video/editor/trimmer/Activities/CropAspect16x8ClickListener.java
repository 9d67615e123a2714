/*
 * Locks the crop frame to a fixed 16:8 ratio, which is 2:1 width to height, then refreshes the
 * crop view so the new frame applies.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropAspect16x8ClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropAspect16x8ClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {

            cropActivity.mCropVideoView.setFixedAspectRatio(true);
            cropActivity.mCropVideoView.setAspectRatio(16,8);
            cropActivity.refreshCropView();
        }
    }
