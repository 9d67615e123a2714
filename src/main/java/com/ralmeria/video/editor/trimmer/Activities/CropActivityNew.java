package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ralmeria.video.editor.trimmer.Utils.CropUtils.CropVideoView;
import com.ralmeria.video.editor.trimmer.Utils.CropUtils.CropView;
import com.ralmeria.video.editor.trimmer.Utils.CropUtils.VideoSliceSeekBarH;

import java.io.File;
import java.io.IOException;

/**
 * Crop screen: plays the video under a movable crop window and hands an ffmpeg crop command to
 * ProgressBarActivity.
 */
public class CropActivityNew extends AppCompatActivity {

    private static final String EXTRA_INPUT_PATH = "inputPath";
    private static final String EXTRA_OUTPUT_PATH = "outputPath";

    CropVideoView mCropVideoView;
    ImageView mIvPlay;
    ImageView backTrim;
    ImageView imgCropBlur;
    AppCompatImageView mIvAspectRatio;
    ImageView mIvDone;
    TextView mTvProgress;
    TextView mTvDuration;
    VideoSliceSeekBarH mTmbProgress;
    View mAspectMenu;
    TextView mTvAspectCustom;
    TextView mTvAspectSquare;
    TextView mTvAspectPortrait;
    TextView mTvAspectLandscape;
    TextView mTvAspect4by3;
    TextView mTvAspect16by9;

    SimpleExoPlayer player;

    String inputPath;
    String outputPath;
    int videoWidth;
    int videoHeight;
    int videoRotation;
    // Quarter turns the rotate button added, clockwise.
    int turns;
    // Length in milliseconds.
    long videoDuration;

    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressRunnable = this::updateProgress;

    public static Intent createIntent(Context context, String inputPath, String outputPath) {
        Intent intent = new Intent(context, CropActivityNew.class);
        intent.putExtra(EXTRA_INPUT_PATH, inputPath);
        intent.putExtra(EXTRA_OUTPUT_PATH, outputPath);
        return intent;
    }

    /**
     * Milliseconds as mm:ss, minutes not wrapped. For example, 75000 gives "01:15".
     */
    final String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_new);
        ButterKnife.bind(this);

        inputPath = getIntent().getStringExtra(EXTRA_INPUT_PATH);
        outputPath = getIntent().getStringExtra(EXTRA_OUTPUT_PATH);

        readVideoInfo();
        // Must come before the first layout: CropVideoView sizes itself from it in onSizeChanged.
        mCropVideoView.setVideoSize(videoWidth, videoHeight, videoRotation);

        initPlayer();
        setupListeners();

        mTvDuration.setText(formatTime(videoDuration));
        mTmbProgress.setMax((int) videoDuration);
        mTvProgress.setText(formatTime(0));
        mTmbProgress.setProgress(0);
    }

    private void readVideoInfo() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inputPath);
            videoWidth = (int) readNumber(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            videoHeight = (int) readNumber(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            videoRotation = (int) readNumber(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            videoDuration = readNumber(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // A missing key reads as 0.
    private long readNumber(MediaMetadataRetriever retriever, int key) {
        String value = retriever.extractMetadata(key);
        return value == null ? 0 : Long.parseLong(value);
    }

    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        player = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));

        String userAgent = Util.getUserAgent(this, "VEditor");
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.fromFile(new File(inputPath)),
                dataSourceFactory, new DefaultExtractorsFactory(), null, null);
        player.prepare(mediaSource);
        player.setPlayWhenReady(false);
        mCropVideoView.setPlayer(player);
    }

    private void setupListeners() {
        mTvAspectCustom.setOnClickListener(new CropFreeAspectClickListener(this));
        mTvAspectSquare.setOnClickListener(new CropAspect1x1ClickListener(this));
        mTvAspectPortrait.setOnClickListener(new CropAspect8x16ClickListener(this));
        mTvAspectLandscape.setOnClickListener(new CropAspect16x8ClickListener(this));
        mTvAspect4by3.setOnClickListener(new CropAspect4x3ClickListener(this));
        mTvAspect16by9.setOnClickListener(new CropAspect16x9ClickListener(this));

        mIvAspectRatio.setOnClickListener(v -> mAspectMenu.setVisibility(
                mAspectMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        mIvPlay.setOnClickListener(v -> player.setPlayWhenReady(!player.getPlayWhenReady()));

        backTrim.setOnClickListener(new CropFinishClickListener(this));
        mIvDone.setOnClickListener(new CropSaveClickListener(this));
        // imgCropBlur is the rotate button of the top bar.
        imgCropBlur.setOnClickListener(new CropRotateClickListener(this));
        // A tap on the video outside the crop window (CropView only takes touches inside it)
        // lays the window afresh.
        mCropVideoView.setOnClickListener(new CropRefreshClickListener(this));
    }

    private void updateProgress() {
        long position = player.getCurrentPosition();
        mTvProgress.setText(formatTime(position));
        mTmbProgress.setProgress((int) position);
        progressHandler.postDelayed(progressRunnable, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressHandler.post(progressRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        progressHandler.removeCallbacks(progressRunnable);
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * Turns the crop a quarter turn: the rotation goes 0, 90, 180, 270 and round again. The view is
     * given its full room back so that onSizeChanged fits it to the video anew. The saved video is
     * turned the same way.
     */
    final void rotateImage() {
        videoRotation = (videoRotation + 90) % 360;
        turns = (turns + 1) % 4;
        mCropVideoView.setVideoSize(videoWidth, videoHeight, videoRotation);
        ViewGroup.LayoutParams layoutParams = mCropVideoView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mCropVideoView.setLayoutParams(layoutParams);
    }

    /**
     * Lays the crop window afresh for the current aspect settings.
     */
    final void refreshCropView() {
        CropView cropView = mCropVideoView.findViewById(R.id.cropView);
        cropView.refresh();
    }

    /**
     * The crop rect holds the offset in left and top and the size in right and bottom, so it maps
     * straight onto ffmpeg's crop=w:h:x:y, taken on the frame ffmpeg has turned upright and then
     * turned as often as the rotate button was pressed.
     */
    final void saveCrop() {
        Rect rect = mCropVideoView.getCropRect();
        String[] command = {
                "ffmpeg", "-y",
                "-i", inputPath,
                "-vf", "transpose=clock,".repeat(turns) + "crop=" + rect.right + ":" + rect.bottom + ":" + rect.left + ":" + rect.top,
                "-c:a", "copy",
                outputPath
        };

        player.setPlayWhenReady(false);
        player.release();

        Intent intent = new Intent(this, ProgressBarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("duration", (int) (videoDuration / 1000));
        intent.putExtra("command", command);
        intent.putExtra("type", "nonsticker");
        intent.putExtra("destination", outputPath);
        startActivity(intent);
        // The player is gone, so this screen closes.
        finish();
    }
}
