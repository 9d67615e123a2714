/*
 * Redraws the crop view by calling refreshCropView() on each tap, leaving the aspect setting and
 * the other crop state as they are.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class CropRefreshClickListener implements View.OnClickListener {
        final  CropActivityNew cropActivity;

        CropRefreshClickListener(CropActivityNew cropActivity) {
            this.cropActivity = cropActivity;
        }

        @Override
        public void onClick(View v) {
            cropActivity.refreshCropView();
        }
    }
