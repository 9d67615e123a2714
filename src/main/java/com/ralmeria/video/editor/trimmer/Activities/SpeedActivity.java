/*
 * Plays the video from the "uri" extra in an ExoPlayer, paused at first, over the blurred picture
 * kept in BlurCache. A BubbleSeekBar with eight positions hands speed changes to
 * SpeedSeekBarListener, and the save button goes to SpeedNameDialogClickListener. runSpeedCommand
 * then fixes the output file under VEditor and the length in seconds. The player is made in
 * onCreate, paused in onPause and released when the screen closes.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.video.editor.app.core.utils.BlurCache;
import com.video.editor.app.core.utils.FileUtils;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.xw.repo.BubbleSeekBar;

import java.io.File;

/**
 * Previews a video at a chosen speed, from 0.25x to 2x in eight steps, and prepares the output
 * file for the speed job that the progress screen runs.
 */
public class SpeedActivity extends AppCompatActivity {

    ImageView back, save, backgroundImgBlur;
    PlayerView simpleExoPlayerView;
    BubbleSeekBar seekBar;
    SimpleExoPlayer player;

    Uri videoUri;
    String inputPath, outputName;
    File outputFile;
    /**
     * The video's length in whole seconds. It is sent to the progress screen as "duration".
     */
    int videoDuration;
    /**
     * Starts at 1.0 to match the bar's first progress of 3, so saving without moving the bar keeps
     * normal speed.
     */
    float speed = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);
        bindViews();
        // A missing "uri" extra makes Uri.parse throw, so whoever opens this screen must pass one.
        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
        loadBlurBackground();
        preparePlayer();
        setupSeekBar();
        setClickListeners();
    }

    private void bindViews() {
        back = findViewById(R.id.backSpeed);
        save = findViewById(R.id.saveSpeed);
        backgroundImgBlur = findViewById(R.id.bgBlurSpeed);
        simpleExoPlayerView = findViewById(R.id.simpleExoPlayerSpeed);
        seekBar = findViewById(R.id.seekbarSpeed);
    }

    private void loadBlurBackground() {
        Bitmap bitmap = BlurCache.getInstance().getBitmap();
        // BlurCache may hold no bitmap yet; the layout's own background then stays.
        if (bitmap != null)
            backgroundImgBlur.setImageBitmap(bitmap);
    }

    private void preparePlayer() {
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(
                new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        // An exception while building the source is printed and swallowed, leaving the player made
        // but unprepared.
        try {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VEditor"));
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(videoUri, dataSourceFactory, new DefaultExtractorsFactory(), null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(mediaSource);
            // Prepared but paused, so nothing plays until the user starts it.
            player.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sections 0..7 stand for 0.25x..2x; progress 3 is normal speed.
     */
    private void setupSeekBar() {
        // With min 0, max 7 and 7 sections, each whole step is one tick, giving eight speeds;
        // build applies the settings.
        seekBar.getConfigBuilder()
                .min(0)
                .max(7)
                .sectionCount(7)
                .progress(3)
                .build();
        // The bubble labels come from SpeedBubbleTextListener, one per section.
        seekBar.setCustomSectionTextArray(new SpeedBubbleTextListener(this));
        seekBar.setOnProgressChangedListener(new SpeedSeekBarListener(this));
    }

    private void setClickListeners() {
        back.setOnClickListener(new SpeedDoneClickListener(this));
        save.setOnClickListener(new SpeedNameDialogClickListener(this));
    }

    /**
     * Sets outputFile to VEditor/<name>.mp4 and videoDuration to the length in seconds. The
     * speed is the one SpeedSeekBarListener stored; the job itself runs in FfmpegService.
     */
    void runSpeedCommand(String name) {
        // mkdir makes only the VEditor folder itself, directly under external storage.
        File dir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The name is used as given with .mp4 added, e.g. "clip" gives VEditor/clip.mp4.
        outputFile = new File(dir, name + ".mp4");
        videoDuration = FileUtils.getDuration(this, videoUri);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses; the player stays prepared, so the video can go on when the screen returns.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the screen; onDestroy also releases the player, covering
        // other ways of closing it.
        player.release();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
