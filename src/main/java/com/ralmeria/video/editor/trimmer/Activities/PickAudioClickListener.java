/*
 * Opens the system picker for audio in external media from BgMusicActivity, setting fromHomeScreen
 * first; the chosen item returns to the activity's onActivityResult with request code 1.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickAudioClickListener implements View.OnClickListener {

    final BgMusicActivity activity;

    PickAudioClickListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fromHomeScreen = true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }
}
