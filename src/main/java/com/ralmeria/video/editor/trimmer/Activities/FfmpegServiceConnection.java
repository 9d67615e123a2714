/*
 * Binds the progress screen to FfmpegService and drives that screen's UI from the service's
 * progress LiveData. On connect, it stores the service on the activity and hands the activity to
 * it. It then observes progress with the activity as lifecycle owner. Any value below 100 other
 * than -1 moves the circular bar. 100 shows the finished result and stops the service. -1 shows
 * the failure state and stops the service. Values above 100 change nothing.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.video.editor.app.core.utils.BitmapUtils;

import com.ralmeria.video.editor.trimmer.Services.FfmpegService;
import com.friendeenx.drvideoen.R;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

class FfmpegServiceConnection implements ServiceConnection {
    final ProgressBarActivity activity;

    FfmpegServiceConnection(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only when the service returns its LocalBinder; a binder of any other type
        // throws ClassCastException here.
        FfmpegService.LocalBinder binder = (FfmpegService.LocalBinder) service;
        activity.ffmpegService = binder.getService();
        activity.ffmpegService.setActivity(activity);

        Observer<Integer> progressObserver = new Observer<Integer>() {

            @Override
            public void onChanged(final Integer progress) {

                // The value is stored on the activity first, because every check below reads the
                // field rather than the parameter.
                activity.progress = progress;
                Log.d("ProgressVideo", "" + activity.progress);
                BitmapUtils.logEvent("iron1211_ProgressVideo", "ProgressVideo");

                // For example, 42 sets the bar to 42. -1 is excluded because it is the failure
                // signal handled further down.
                if (activity.progress < 100 && activity.progress != -1) {
                    activity.circularProgressBar.setProgress(activity.progress);
                } else if (activity.progress == 100) {
                    activity.circularProgressBar.setProgress(activity.progress);
                    activity.cardView.setVisibility(View.VISIBLE);
                    activity.cancel.setVisibility(View.GONE);
                    BitmapUtils.logEvent("inmobi123_iron1211_100", "100");
                    BitmapUtils.onProcessFinished(activity, activity.displayName);
                    activity.imageViewBack.setVisibility(View.VISIBLE);
                    // An explicit intent naming FfmpegService asks the system to stop it now that
                    // the job has ended.
                    Intent stopIntent = new Intent(activity, FfmpegService.class);
                    activity.stopService(stopIntent);
                    try {
                        // The output path's extension picks the branch. For /x/clip.mp3, the base
                        // name is clip and the extension is mp3, which selects the audio branch.
                        // Any other extension, including an empty one, takes the video branch.
                        String filename = FilenameUtils.getBaseName(activity.outputFilePath);
                        String extension = FilenameUtils.getExtension(activity.outputFilePath);
                        if (extension.equals("mp3")) {
                            // For audio, audioOnly is set and a default album-art drawable is
                            // shown in place of a frame thumbnail.
                            activity.audioOnly = true;
                            activity.thumbnaill.setImageResource(R.drawable.bg_default_album_art);
                            activity.setupAudioResult(activity.outputFilePath, filename);
                        } else {
                            // For video, a thumbnail made from the output file is shown. A
                            // media-scanner broadcast for that file is then sent so the media
                            // library picks it up.
                            Bitmap thumb = ProgressBarActivity.createThumbnail(activity.outputFilePath);
                            activity.thumbnaill.setImageBitmap(thumb);
                            activity.setupVideoResult(activity.outputFilePath, filename);
                            BitmapUtils.onProcessFinished(activity, activity.displayName);
                            File file = new File(activity.outputFilePath);
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (activity.progress == -1) {
                    // On failure, the flag is set, the detail text shows a failure message, and
                    // the delete, share and info buttons are hidden along with cancel.
                    activity.processingFailed = true;
                    activity.detail.setText(R.string.str_video_processing_failed);
                    activity.cardView.setVisibility(View.VISIBLE);
                    activity.cancel.setVisibility(View.GONE);
                    activity.delete.setVisibility(View.GONE);
                    activity.share.setVisibility(View.GONE);
                    activity.information.setVisibility(View.GONE);
                    BitmapUtils.onProcessFinished(activity, activity.displayName);
                    activity.imageViewBack.setVisibility(View.VISIBLE);
                    Intent stopIntent = new Intent(activity, FfmpegService.class);
                    activity.stopService(stopIntent);
                    Toast.makeText(activity, R.string.str_video_process_fail, Toast.LENGTH_LONG).show();
                }
            }
        };
        Log.d("vv", "checking " + activity.progress);
        // Using the activity as lifecycle owner means updates arrive only while it is active. A
        // value already set is delivered on subscribe, and the observer is removed when the
        // activity is destroyed.
        activity.ffmpegService.getProgress().observe(activity, progressObserver);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("servicedisconnected", "service_disconnected");
    }
}
