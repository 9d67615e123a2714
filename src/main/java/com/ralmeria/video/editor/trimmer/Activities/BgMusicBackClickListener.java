/*
 * Makes a tap on its view act like the back button by calling BgMusicActivity.onBackPressed.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class BgMusicBackClickListener implements View.OnClickListener {
    final BgMusicActivity activity;

    BgMusicBackClickListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
