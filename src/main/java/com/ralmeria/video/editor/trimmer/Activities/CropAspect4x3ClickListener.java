/*
 * Locks the crop frame to a fixed 4:3 width-to-height ratio, then calls refreshCropView() so the
 * new shape is applied at once.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropAspect4x3ClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropAspect4x3ClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {

            cropActivity.mCropVideoView.setFixedAspectRatio(true);
            cropActivity.mCropVideoView.setAspectRatio(4,3);
            cropActivity.refreshCropView();
        }
    }
