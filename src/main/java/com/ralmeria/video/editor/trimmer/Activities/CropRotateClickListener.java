/*
 * Delegates each tap to CropActivityNew.rotateImage(). The listener holds only the activity
 * reference and does no rotation math itself.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropRotateClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropRotateClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {
            cropActivity.rotateImage();
        }
    }
