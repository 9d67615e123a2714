package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;

/**
 * Holds the result of ProgressBarActivity and leaves it for VideoPickerActivity. The picker opens
 * the video again only for status "savedraft", which needs a uri; everything else is "clear".
 */
class ProgressHelper {
    final ProgressBarActivity activity;
    String path;
    String uri;
    String status;

    ProgressHelper(ProgressBarActivity activity) {
        this.activity = activity;
    }

    void setResultData(String path, String uri, String status) {
        this.path = path;
        this.uri = uri;
        this.status = status;
    }

    void proceed() {
        Intent intent = new Intent(activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!"clear".equals(status) && uri != null) {
            intent.putExtra("status", "savedraft");
            intent.putExtra("uri", uri);
        } else {
            intent.putExtra("status", "clear");
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
