/*
 * Handles one gallery row's popup menu and is bound to a fixed position in the shared videos list
 * that GalleryActivity's adapter displays. Play opens VideoViewActivity with the item's URI.
 * Delete removes both the media-store row and the list entry. The item with id remove shares the
 * file through a FileProvider chooser.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.videotool.app.editor.core.model.VideoItem;

import com.friendeenx.drvideoen.R;

import java.io.File;
import java.util.ArrayList;

class GalleryMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        final  ArrayList<VideoItem> videos;
        final GalleryActivity galleryActivity;
        /**
         * The index is fixed at construction. After a deletion, this same listener would point at
         * whichever item moved into this slot.
         */
        final  int position;

        GalleryMenuItemClickListener(GalleryActivity galleryActivity, ArrayList<VideoItem> videos, int position) {
            this.galleryActivity = galleryActivity;
            this.videos = videos;
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            if (item.getItemId() == R.id.play) {

                Intent intent = new Intent(galleryActivity, VideoViewActivity.class);

                VideoItem video = videos.get(position);

                intent.putExtra("uri",video.getUri());

                galleryActivity.startActivity(intent);

            } else if (item.getItemId() == R.id.delete) {

                File file = new File(videos.get(position).getPath());

                try{
                    // The row is matched by comparing the DATA column with the absolute path, so a
                    // row is removed only when its stored path is exactly equal. The toast below
                    // is shown whether or not any row matched.
                    galleryActivity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Video.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
                    Toast.makeText(galleryActivity, R.string.str_video_delete_successfully, Toast.LENGTH_LONG).show();

                    // The list entry and the adapter are updated only after the delete call
                    // returns without throwing. An exception leaves both of them untouched.
                    videos.remove(position);
                    galleryActivity.adapter.notifyItemRemoved(position);
                    galleryActivity.adapter.notifyDataSetChanged();

                    MediaScannerConnection.scanFile(galleryActivity, new String[]{file.getAbsolutePath()}, null, new GalleryScanCompletedListener(this));
                }catch (Exception e){
                    e.printStackTrace();
                    Log.d("TAG1","Error:"+e.getMessage());
                }



            } else if (item.getItemId() == R.id.remove) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                File shareFile = new File(videos.get(position).getPath());
                // The share URI comes from the FileProvider under this authority, so the file must
                // sit in a path that the provider exposes, or getUriForFile throws
                // IllegalArgumentException.
                Uri videoUrl = FileProvider.getUriForFile(galleryActivity, "com.friendeenx.drvideoen.provider", shareFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUrl);
                galleryActivity.startActivity(Intent.createChooser(shareIntent, "Share Video!"));

            }
            // Returns true for every item, marking the click as consumed even when the id matches
            // none of the three branches.
            return true;
        }
    }
