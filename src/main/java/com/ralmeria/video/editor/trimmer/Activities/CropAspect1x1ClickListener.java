/*
 * Locks the crop frame to a square: the ratio is passed as 10:10, equal width and height, and the
 * crop view is refreshed afterwards.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropAspect1x1ClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropAspect1x1ClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {

            cropActivity.mCropVideoView.setFixedAspectRatio(true);
            cropActivity.mCropVideoView.setAspectRatio(10,10);
            cropActivity.refreshCropView();
        }
    }
