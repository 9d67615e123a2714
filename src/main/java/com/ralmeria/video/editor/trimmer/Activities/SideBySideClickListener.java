/*
 * Forwards taps on its view to SideBySideActivity.processVideos(), which does the combining work.
 * The listener holds no state besides the activity.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class SideBySideClickListener implements View.OnClickListener {
        final  SideBySideActivity sideBySideActivity;

        SideBySideClickListener(SideBySideActivity sideBySideActivity) {
            this.sideBySideActivity = sideBySideActivity;
        }

        @Override
        public void onClick(View v) {
            sideBySideActivity.processVideos();
        }
    }
