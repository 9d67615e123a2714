/*
 * Handles the choice made in a merge clip's options dialog. The chosen label is compared with
 * localized strings: play opens the clip in VideoViewActivity, and delete removes it from both the
 * item list and the path list.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.videotool.app.editor.core.model.VideoItem;

import com.friendeenx.drvideoen.R;

import java.util.ArrayList;

class VideoOptionsListener implements DialogInterface.OnClickListener {
    final MergeActivity activity;
    final CharSequence[] sequences;
    final VideoItem video;
    final ArrayList<VideoItem> items;
    final int position;

    VideoOptionsListener(MergeActivity activity, CharSequence[] sequences, VideoItem video, ArrayList<VideoItem> items, int position) {
        this.activity = activity;
        this.sequences = sequences;
        this.video = video;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Matching is by label text, not by index, so sequences must hold the exact str_play and
        // str_delete strings. Any other label does nothing.
        if (sequences[which].equals(activity.getString(R.string.str_play))) {
            Intent intent = new Intent(activity, VideoViewActivity.class);
            intent.putExtra("uri", video.getUri());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (sequences[which].equals(activity.getString(R.string.str_delete))) {
            // The item, the adapter row and the videoPaths entry are all removed at the same
            // position, so items and videoPaths must stay aligned by index. position is fixed when
            // the listener is built.
            VideoItem item = items.get(position);
            items.remove(item);
            activity.adapter.notifyItemRemoved(position);
            activity.videoPaths.remove(position);
        }
    }
}
