/*
 * Unlocks the crop frame's aspect ratio so it can be resized freely, then refreshes the crop view.
 * Any ratio chosen earlier is no longer enforced.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropFreeAspectClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropFreeAspectClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {

            cropActivity.mCropVideoView.setFixedAspectRatio(false);
            cropActivity.refreshCropView();
        }
    }
