/*
 * Handles a choice in a side-by-side item's options dialog by matching the chosen label's text
 * against the localized play and delete strings. Play opens VideoViewActivity with the new-task
 * flag. Delete drops the item from videos and from inputPaths at the same position.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.videotool.app.editor.core.model.VideoItem;

import com.friendeenx.drvideoen.R;

import java.util.ArrayList;

class SideBySideOptionsListener implements DialogInterface.OnClickListener {
        final  VideoItem video;
        final  CharSequence[] options;
        final SideBySideActivity sideBySideActivity;
        final  ArrayList<VideoItem> videos;
        final  int position;

        SideBySideOptionsListener(SideBySideActivity sideBySideActivity, CharSequence[] options, VideoItem video, ArrayList<VideoItem> videos, int position) {
            this.sideBySideActivity = sideBySideActivity;
            this.options = options;
            this.video = video;
            this.videos = videos;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Matching uses string equality, so the options must be built from these same
            // resources. Any other label does nothing.
            if (options[which].equals(sideBySideActivity.getString(R.string.str_play))){
                Intent intent  = new Intent(sideBySideActivity, VideoViewActivity.class);
                intent.putExtra("uri",video.getUri());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sideBySideActivity.startActivity(intent);
            }else if (options[which].equals(sideBySideActivity.getString(R.string.str_delete))){
                VideoItem video = videos.get(position);
                videos.remove(video);
                sideBySideActivity.adapter.notifyItemRemoved(position);
                // Removing from inputPaths at the same index keeps it aligned with videos, as long
                // as both lists were filled in the same order.
                sideBySideActivity.inputPaths.remove(position);
            }
        }
    }
