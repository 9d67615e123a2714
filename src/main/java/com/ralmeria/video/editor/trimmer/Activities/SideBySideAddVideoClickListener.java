/*
 * Add-video button of the side-by-side screen. It keeps the selection to at most two videos.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;
import android.widget.Toast;

import com.friendeenx.drvideoen.R;

class SideBySideAddVideoClickListener implements View.OnClickListener {
        final  SideBySideActivity sideBySideActivity;

        SideBySideAddVideoClickListener(SideBySideActivity sideBySideActivity) {
            this.sideBySideActivity = sideBySideActivity;
        }

        @Override
        public void onClick(View v) {
            // With 0 or 1 item picked, the picker opens. At 2 or more, only a short toast is
            // shown.
            if (sideBySideActivity.videoItems.size() < 2){
                sideBySideActivity.pickVideo();

            }else {
                Toast.makeText(sideBySideActivity, R.string.str_allow_two_videos, Toast.LENGTH_SHORT).show();
            }
        }
    }
