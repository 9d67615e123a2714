/*
 * Collects up to five videos for merging, shows them in a three-column grid with drag support, and
 * builds an ffmpeg concat command from them. onCreate takes the first video from the uri extra,
 * and later ones come from the picker through onActivityResult. Each add records a path in
 * videoPaths, a VideoItem in videoItems and a size in videoSizes, adds the duration to
 * totalDurationSeconds, and refreshes videoWidth and videoHeight. The rename dialog's confirm
 * handler reads videoSizes and calls buildFfmpegCommand with the largest dimensions. It then
 * starts the export from ffmpegCommand, outputFile and totalDurationSeconds.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.videotool.app.editor.core.model.VideoItem;
import com.video.editor.app.core.utils.AppConfig;
import com.videotool.app.editor.core.util.touch.DragStartListener;
import com.videotool.app.editor.core.util.touch.ItemTouchCallback;
import com.video.editor.app.core.utils.BlurCache;

import com.ralmeria.video.editor.trimmer.Adapters.RecyclerListAdapter;
import com.friendeenx.drvideoen.R;

import java.io.File;
import java.util.ArrayList;

public class MergeActivity extends AppCompatActivity implements DragStartListener {

    /**
     * Sum of the whole-second durations of every added clip, passed to the progress screen as
     * duration.
     */
    int totalDurationSeconds = 0;
    VideoItem currentItem;
    /**
     * List shown by the grid adapter; buildFfmpegCommand takes its -i inputs from this list in
     * order.
     */
    ArrayList<VideoItem> videoItems = new ArrayList<>();
    private ItemTouchHelper touchHelper;
    RecyclerListAdapter adapter;
    Uri videoUri;
    /**
     * File paths in the order they were added; its size enforces the five-video limit and sets how
     * many chains buildFilterGraph emits.
     */
    ArrayList<String> videoPaths;
    /**
     * Kept as strings and overwritten by readVideoDimensions on each add; buildFilterGraph uses
     * them as the scale and pad box.
     */
    String videoWidth = null;
    String videoHeight = null;

    RecyclerView recyclerView;
    ImageView addvideo, save, back, imageViewBlur;
    /**
     * One WIDTHxHEIGHT string per added clip, for example 1280x720, appended by
     * getVideoDurationSeconds.
     */
    ArrayList<String> videoSizes = new ArrayList<>();
    /**
     * Null until buildFfmpegCommand runs with two to five clips.
     */
    String[] ffmpegCommand;
    String outputName;
    File outputFile;

    /*Reads the video uri passed in the intent*/
    private void readIntentUri() {
        String uriString = getIntent().getStringExtra("uri");
        videoUri = Uri.parse(uriString);
    }

    /*Set blurred bg*/
    private void setBlurBackground() {
        Bitmap blurred = BlurCache.getInstance().getBitmap();
        if (blurred != null)
            imageViewBlur.setImageBitmap(blurred);
    }

    /**
     * Back, add and save each get a listener that holds this activity; save opens the naming
     * dialog.
     */
    private void setClickListeners() {
        back.setOnClickListener(new MergeBackClickListener(this));
        addvideo.setOnClickListener(new PickVideoClickListener(this));
        save.setOnClickListener(new RenameDialogClickListener(this));
    }

    /**
     * Opens the gallery picker limited to mp4 and 3gp; the result comes back to onActivityResult
     * under request code 100. Exceptions, such as having no activity to handle the intent, are
     * printed.
     */
    final void pickVideo() {
        try {
            Intent videoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            videoIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/mp4", "video/3gp"});
            startActivityForResult(videoIntent, 100);
        } catch (Exception vEx) {
            vEx.printStackTrace();
        }
    }

    /**
     * Besides returning the length, appends this clip's WIDTHxHEIGHT to videoSizes, so each call
     * must match exactly one added clip. Milliseconds are divided by 1000 and truncated, so 12500
     * ms gives 12.
     */
    public int getVideoDurationSeconds(Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        retriever.setDataSource(this, videoUri);
        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        int videoWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int videoHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        videoSizes.add(videoWidth + "x" + videoHeight);
        int durationMs = Integer.parseInt(durationStr);
        try {
            retriever.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }

        return durationMs / 1000;
    }

    /**
     * For two clips at 1280x720 it returns
     * [0:v]scale=1280:720:force_original_aspect_ratio=decrease,setsar=1,pad=1280:720:(ow-iw)/2:(oh-ih)/2[v0];[1:v]…[v1];[v0][0:a][v1][1:a].
     * Each video is shrunk to fit the box with its aspect ratio kept, centred with padding, and
     * the labelled pairs become the inputs concat reads.
     */
    public String buildFilterGraph() {
        String filter = "";
        for (int i = 0; i < videoPaths.size(); i++) {
            filter += "[" + i + ":v]scale=" + videoWidth + ":" + videoHeight
                    + ":force_original_aspect_ratio=decrease,setsar=1,pad=" + videoWidth + ":" + videoHeight
                    + ":(ow-iw)/2:(oh-ih)/2[v" + i + "];";
        }
        for (int i = 0; i < videoPaths.size(); i++) {
            filter += "[v" + i + "][" + i + ":a]";
        }

        return filter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks with request code 100 are handled; a cancelled picker changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                videoUri = data.getData();

                // With five clips already added, the pick is refused with a toast. Otherwise the
                // duration is added before addVideo runs, and both read the same uri.
                if (videoPaths.size() < 5) {
                    totalDurationSeconds += getVideoDurationSeconds(videoUri);
                    addVideo(videoUri);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.str_five_videos, Toast.LENGTH_LONG)
                            .show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * videoPaths and the grid's layout must exist before the first addVideo, which appends to the
     * list and sets the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
        ButterKnife.bind(this);
        videoPaths = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        setBlurBackground();
        readIntentUri();
        totalDurationSeconds = getVideoDurationSeconds(videoUri);
        addVideo(videoUri);
        setClickListeners();
    }

    /**
     * maxWidth and maxHeight set the -s output size, while the scale and pad box inside the filter
     * comes from videoWidth and videoHeight.
     */
    void buildFfmpegCommand(int maxWidth, int maxHeight) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!dir.exists()) dir.mkdir();
        // Falls back to merged_video when no name has been set; an empty string is kept as it is
        // and yields .mp4.
        if (outputName == null) outputName = "merged_video";
        outputFile = new File(dir, outputName + ".mp4");
        String filterCommand = buildFilterGraph();

        // With one clip, or more than five, only a toast is shown and ffmpegCommand keeps its
        // previous value.
        if (videoPaths.size() == 1) {
            Toast.makeText(this, R.string.str_upload_second_video, Toast.LENGTH_SHORT).show();
        } else if (videoPaths.size() > 5) {
            Toast.makeText(this, R.string.str_five_videos, Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<String> cmdList = new ArrayList<>();
            cmdList.add("ffmpeg");
            cmdList.add("-y");
            // Inputs follow videoItems order, so input index i in the filter graph refers to the
            // i-th item's path.
            for (int idx = 0; idx < videoItems.size(); idx++) {
                cmdList.add("-i");
                cmdList.add(videoItems.get(idx).getPath());
            }
            cmdList.add("-filter_complex");
            // concat joins n video-and-audio pairs into one video and one audio stream; n must
            // equal the number of labelled pairs in the filter string.
            cmdList.add(filterCommand + " concat=n=" + videoItems.size() + ":v=1:a=1");
            // Audio bitrate 48000, two channels and a 22050 Hz sample rate; the video is
            // re-encoded with libx264 at the ultrafast preset.
            cmdList.add("-ab");
            cmdList.add("48000");
            cmdList.add("-ac");
            cmdList.add("2");
            cmdList.add("-ar");
            cmdList.add("22050");
            cmdList.add("-s");
            cmdList.add(maxWidth + "x" + maxHeight);
            cmdList.add("-vcodec");
            cmdList.add("libx264");
            cmdList.add("-preset");
            cmdList.add("ultrafast");
            cmdList.add(outputFile.getAbsolutePath());
            ffmpegCommand = cmdList.toArray(new String[0]);
        }
    }

    /**
     * Unlike the copy in IncreaseAudioActivity, this one has no catch, so a failed query or a
     * missing DATA column reaches the caller; the cursor is still closed.
     */
    public String getPathFromUri(Context ctx, Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = ctx.getContentResolver().query(uri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Both fields are reset to 0 first, so each call leaves them holding this clip's own width and
     * height; the metadata values must be numeric or parseInt throws.
     */
    public void readVideoDimensions(String videoPath) {
        MediaMetadataRetriever metadata = new MediaMetadataRetriever();
        metadata.setDataSource(videoPath);
        videoWidth = "0";
        videoHeight = "0";
        if (Integer.parseInt(videoWidth) < Integer.parseInt(metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)))

            videoWidth = metadata
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

        if (Integer.parseInt(videoHeight) < Integer.parseInt(metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)))

            videoHeight = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        try {
            metadata.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each add creates a new adapter over the shared videoItems list and attaches a new
     * ItemTouchHelper in place of the previous one.
     */
    public void addVideo(Uri uri) {
        // The same DATA path is looked up for videoPaths, for readVideoDimensions and for the
        // item's path.
        videoPaths.add(getPathFromUri(this, uri));
        readVideoDimensions(getPathFromUri(this, uri));

        String[] projection = {MediaStore.Video.Media.DATA};
        // A separate query supplies the path for ThumbnailUtils, which makes a micro-kind
        // thumbnail from the file.
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        cursor.moveToFirst();
        String videoPath = cursor.getString(cursor.getColumnIndex(projection[0]));
        cursor.close();
        Bitmap thumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
                MediaStore.Images.Thumbnails.MICRO_KIND);

        currentItem = new VideoItem();
        currentItem.setUri(uri.toString());
        currentItem.setThumbnail(thumbBitmap);
        currentItem.setPath(getPathFromUri(this, uri));
        videoItems.add(currentItem);

        adapter = new RecyclerListAdapter(this, this, videoItems);
        recyclerView.setAdapter(adapter);
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        if (touchHelper != null) touchHelper.attachToRecyclerView(null);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * DragStartListener callback; hands the holder to the touch helper attached by the latest
     * addVideo.
     */
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Shows a dialog with two options, play and delete, for items[value]. VideoOptionsListener
     * receives the options, the item, the list and the index so it can act on the choice. Layout
     * direction follows the same AppConfig.packageName check as the rename dialog.
     */
    public void showItemOptions(final ArrayList<VideoItem> items, final int value) {
        final CharSequence[] options = {getString(R.string.str_play), getString(R.string.str_delete)};
        final VideoItem selected = items.get(value);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.str_select_an_option);
        builder.setItems(options, new VideoOptionsListener(this, options, selected, items, value));
        Dialog dialog = builder.create();
        if ("com.example.editorapp".equals(AppConfig.packageName)) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        dialog.show();
    }
}
