/*
 * Previews a video paused and lets the user pick a start and end on a range seek bar before
 * cutting that span with ffmpeg. onCreate creates the player, reads the "uri" extra, shows the
 * cached blurred background, prepares the source, wires the buttons and sets the seek bar from 0
 * to the file's duration. Range changes, a looping runnable started one second later and the save
 * click are handled by separate classes that hold this activity. trimVideo turns a start and end
 * into an ffmpeg argument array and a joined string, keeps both in fields and starts an
 * FfmpegRunner.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.videoeditor.lib.base.shared.model.FfmpegRunner;
import com.video.editor.app.core.utils.BlurCache;
import com.video.editor.app.core.utils.FileUtils;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TrimActivity extends AppCompatActivity {

    RangeSeekBar rangeSeekBar;

    ImageView backgroundImgBlur;

    TextView tvright;

    TextView tvleft;

    ImageView back;

    ImageView save;

    PlayerView simpleExoPlayerView;

    private Runnable progressRunnable;

    com.google.android.exoplayer2.SimpleExoPlayer exoPlayer;
    ExtractorsFactory extractorsFactory;

    Uri videoUri;
    File outputFile;
    String inputPath,commandString;
    /**
     * Set to the whole file's duration by setupSeekBar, then replaced by trimVideo with the
     * trimmed length in seconds.
     */
    int duration;

    String outputName;

    String[] ffmpegCommand;


    /**
     * Splits a count of seconds into zero-padded hours, minutes and seconds; 3725 gives
     * "01:02:05". Hours aren't wrapped, so 360000 gives "100:00:00".
     */
    final String formatTime(int time) {
        int sec = time % 60;
        time /= 60;
        int min = time % 60;
        int hr = time / 60;

        return String.format("%02d", hr) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec);
    }

    private void loadVideoUri() {
        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
    }

    private void initExoPlayer() {
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        exoPlayer = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        extractorsFactory = new DefaultExtractorsFactory();
    }

    private void setupPlayerSource() {
        // Any exception while building or preparing the source is printed and leaves the player
        // without media.
        try {
            String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, userAgent);
            com.google.android.exoplayer2.source.ExtractorMediaSource mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(exoPlayer);
            exoPlayer.prepare(mediaSource);
            exoPlayer.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBlurBackground() {
        // show background thumbnail
        Bitmap bitmap = BlurCache.getInstance().getBitmap();
        if (bitmap != null) {
            backgroundImgBlur.setImageBitmap(bitmap);
        }
    }

    private void setupListeners() {
        save.setOnClickListener(new TrimRenameClickListener(this));

        back.setOnClickListener(v -> {
            exoPlayer.release();
            finish();
        });
    }

    private void setupSeekBar() {
        duration = FileUtils.getDuration(this, videoUri);
        tvleft.setText("00:00:00");
        tvright.setText(formatTime(duration));

        rangeSeekBar.setRangeValues(0, duration);
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setSelectedMaxValue(duration);
        rangeSeekBar.setEnabled(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new TrimRangeChangeListener(this));

        progressRunnable = new TrimLoopRunnable(this);
        // new Handler() binds to the looper of the thread running onCreate, so the runnable first
        // runs on the UI thread one second after setup.
        new Handler().postDelayed(progressRunnable, 1000);
    }

    @Override
    public void onBackPressed() {
        // Released before the superclass finishes the activity; the log line runs afterwards.
        exoPlayer.release();
        super.onBackPressed();
        Log.d("backPressed", "Trim back pressed called");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim);
        ButterKnife.bind(this);

        // initExoPlayer must precede setupPlayerSource and setupListeners, and loadVideoUri must
        // precede setupPlayerSource and setupSeekBar, which read videoUri.
        initExoPlayer();
        loadVideoUri();
        loadBlurBackground();
        setupPlayerSource();
        setupListeners();
        setupSeekBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        exoPlayer.release();
        super.onDestroy();
    }


    final void trimVideo(int startTime, int endTime, String fileName) {

        File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");

        if (!folder.exists()) {
            // mkdir creates only the last folder, so the external storage root must already exist.
            folder.mkdir();
        }
        outputName=fileName;
        // fileName "clip" gives VEditor/clip001.mp4, with no separator before 001.
        outputFile = new File(folder, outputName + "001.mp4");
        inputPath = FileUtils.getPath(getApplicationContext(), videoUri);
        Log.d("original_path", outputFile.getAbsolutePath());

        // startTime and endTime are divided by 1000 with integer division: 5000 and 65500 give
        // duration 60 and startTime 5, so the command reads -ss 5 -i <input> -to 60 -c copy
        // <output>.
        duration = (endTime - startTime) / 1000;
        startTime = startTime / 1000;
        // -c copy copies the streams without re-encoding.
        ffmpegCommand = new String[]{
                "ffmpeg",
                "-ss", "" + startTime,
                "-i", inputPath,
                "-to", "" + duration,
                "-c", "copy",
                outputFile.getAbsolutePath()
        };
        commandString= TextUtils.join(" ",ffmpegCommand);
        // The runner gets only the application context; the command stays in ffmpegCommand and
        // commandString on this activity.
        FfmpegRunner runner=new FfmpegRunner();
        runner.run(getApplicationContext());
    }
}
