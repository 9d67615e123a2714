/*
 * Closes the gallery screen by calling finish() on it whenever its view is tapped, returning to
 * whatever screen lies below in the task.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.view.View;

class GalleryFinishClickListener implements View.OnClickListener {

        final GalleryActivity galleryActivity;

        GalleryFinishClickListener(GalleryActivity galleryActivity) {
            this.galleryActivity = galleryActivity;
        }

        @Override
        public void onClick(View v) {
            galleryActivity.finish();

        }
    }
