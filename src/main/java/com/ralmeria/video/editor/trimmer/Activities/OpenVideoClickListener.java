/*
 * Opens the finished video in VideoViewActivity. The activity's videoPath file is turned into a
 * content URI through the FileProvider authority named here, and that URI goes to the viewer as
 * the "uri" string extra.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class OpenVideoClickListener implements View.OnClickListener {

    final ProgressBarActivity activity;

    OpenVideoClickListener(ProgressBarActivity pa){
        this.activity=pa;
    }

    @Override
    public void onClick(View v) {
        File videoFile = new File(activity.videoPath);
        // getUriForFile throws IllegalArgumentException if this authority has no matching provider
        // or the file lies outside the provider's configured paths.
        Uri videoUri = FileProvider.getUriForFile(activity, "com.friendeenx.drvideoen.provider", videoFile);
        Intent intent = new Intent(activity,
                VideoViewActivity.class);
        intent.putExtra("uri", videoUri.toString());
        activity.startActivity(intent);
    }
}
