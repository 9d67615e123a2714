package com.ralmeria.video.editor.trimmer.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.app.core.utils.AppConfig;
import com.video.editor.app.core.utils.BitmapUtils;
import com.video.editor.app.core.utils.BlurCache;
import com.video.editor.app.core.utils.FileUtils;
import com.videotool.app.editor.core.model.SideBySideSettings;
import com.videotool.app.editor.core.model.VideoItem;

import com.friendeenx.drvideoen.R;
import com.ralmeria.video.editor.trimmer.Adapters.SideBySideAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Puts two videos next to each other at one height, each with its own volume, and builds the
 * ffmpeg command for it. The first video comes from the intent, the second is picked.
 */
public class SideBySideActivity extends AppCompatActivity {

    static final int PICK_VIDEO_REQUEST = 100;

    ImageView back, addVideo, save, imageViewBlur;
    Button process;
    RecyclerView recyclerView;
    SideBySideAdapter adapter;

    ArrayList<VideoItem> videoItems = new ArrayList<>();
    /**
     * One path per entry of videoItems, in the same order. Index 0 is the left video.
     */
    ArrayList<String> inputPaths = new ArrayList<>();
    Uri videoUri;
    /**
     * The second video. It stays null until one is picked.
     */
    Uri pickedUri;
    String[] ffmpegArgs;
    String outputPath;
    /**
     * Durations in whole seconds of the first and the second video.
     */
    int firstDuration;
    int secondDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_by_side);
        bindViews();
        // Both volumes start at full, so a save without touching the bars is audible.
        SideBySideSettings.getInstance().setLeftProgress(1.0f);
        SideBySideSettings.getInstance().setRightProgress(1.0f);
        setBlurBackground();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SideBySideAdapter(this, videoItems);
        recyclerView.setAdapter(adapter);

        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
        firstDuration = FileUtils.getDuration(this, videoUri);
        addVideo(videoUri);
        setClickListeners();
    }

    private void bindViews() {
        back = findViewById(R.id.backSideBySide);
        addVideo = findViewById(R.id.addSideBySide);
        save = findViewById(R.id.saveSideBySide);
        imageViewBlur = findViewById(R.id.bgBlurSideBySide);
        recyclerView = findViewById(R.id.recyclerViewSideBySide);
        process = findViewById(R.id.processSideBySide);
    }

    private void setBlurBackground() {
        Bitmap blurred = BlurCache.getInstance().getBitmap();
        if (blurred != null)
            imageViewBlur.setImageBitmap(blurred);
    }

    private void setClickListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        addVideo.setOnClickListener(new SideBySideAddVideoClickListener(this));
        save.setOnClickListener(new SideBySideRenameClickListener(this));
        process.setOnClickListener(new SideBySideClickListener(this));
    }

    /**
     * Request code 100 is matched in onActivityResult.
     */
    final void pickVideo() {
        try {
            Intent videoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(videoIntent, PICK_VIDEO_REQUEST);
        } catch (Exception vEx) {
            vEx.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            pickedUri = data.getData();
            secondDuration = FileUtils.getDuration(this, pickedUri);
            addVideo(pickedUri);
        }
    }

    /**
     * Adds the item and its path at the same index, so delete can remove both by position.
     */
    void addVideo(Uri uri) {
        String path = FileUtils.getPath(this, uri);
        VideoItem item = new VideoItem();
        item.setUri(uri.toString());
        item.setPath(path);
        item.setThumbnail(BitmapUtils.getVideoFrame(this, uri));
        videoItems.add(item);
        inputPaths.add(path);
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts processing: with two videos it opens the same name dialog as save, whose submit
     * builds the command and opens the progress screen. With fewer it asks for a second video.
     */
    void processVideos() {
        if (inputPaths.size() < 2) {
            Toast.makeText(this, R.string.str_upload_second_video, Toast.LENGTH_LONG).show();
        } else {
            save.performClick();
        }
    }

    /**
     * The options are Play then Delete; SideBySideOptionsListener matches them by text.
     */
    public void showOptionsDialog(ArrayList<VideoItem> items, int position) {
        final CharSequence[] options = {getString(R.string.str_play), getString(R.string.str_delete)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.str_select_an_option);
        builder.setItems(options, new SideBySideOptionsListener(this, options, items.get(position), items, position));
        Dialog dialog = builder.create();
        if ("com.friendeenx.drvideoen".equals(AppConfig.packageName)) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        dialog.show();
    }

    /**
     * Height as shown, so a video rotated by 90 or 270 degrees gives its stored width. Missing
     * height metadata makes Integer.parseInt throw.
     */
    static int getDisplayHeight(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if ("90".equals(rotation) || "270".equals(rotation)) {
            return Integer.parseInt(width);
        }
        return Integer.parseInt(height);
    }

    /**
     * Sets ffmpegArgs and outputPath for VEditor/<name>.mp4. Both videos are scaled to the smaller
     * of their heights (made even) and stacked left to right; their audio is mixed at the left
     * and right volumes of SideBySideSettings. Needs two entries in inputPaths.
     */
    static void runPrepareCommand(SideBySideActivity activity, String name) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!dir.exists()) {
            dir.mkdir();
        }
        activity.outputPath = new File(dir, name + ".mp4").getAbsolutePath();

        String firstPath = activity.inputPaths.get(0);
        String secondPath = activity.inputPaths.get(1);
        int height = Math.min(getDisplayHeight(firstPath), getDisplayHeight(secondPath));
        // libx264 needs even sizes, e.g. 361 becomes 360.
        height = height - height % 2;

        float leftVolume = SideBySideSettings.getInstance().getLeftProgress();
        float rightVolume = SideBySideSettings.getInstance().getRightProgress();

        String filter = "[0:v]scale=-2:" + height + "[v0];"
                + "[1:v]scale=-2:" + height + "[v1];"
                + "[v0][v1]hstack=inputs=2[v];"
                + "[0:a]volume=" + leftVolume + "[a0];"
                + "[1:a]volume=" + rightVolume + "[a1];"
                + "[a0][a1]amix=inputs=2:duration=longest[a]";

        activity.ffmpegArgs = new String[]{"ffmpeg", "-y", "-i", firstPath, "-i", secondPath,
                "-filter_complex", filter, "-map", "[v]", "-map", "[a]",
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", activity.outputPath};
    }
}
