package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

/**
 * Done button handler. It calls the player's release() and then closes the speed screen.
 */
class SpeedDoneClickListener implements View.OnClickListener {
        final  SpeedActivity speedActivity;

        SpeedDoneClickListener(SpeedActivity speedActivity) {
            this.speedActivity = speedActivity;
        }

        @Override
        public void onClick(View v) {

            speedActivity.player.release();

            speedActivity.finish();
        }
    }
