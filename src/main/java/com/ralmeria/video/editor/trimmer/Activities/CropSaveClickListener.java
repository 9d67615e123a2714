/*
 * Delegates each tap to CropActivityNew.saveCrop(), so all the saving work and its checks happen
 * in the activity.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropSaveClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropSaveClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {
            cropActivity.saveCrop();
        }
    }
