/*
 * Screen that previews a chosen video and prepares a reversed copy of it. onCreate reads the "uri"
 * extra and builds an ExoPlayer paused on that video. It then shows the blurred background held by
 * BlurCache and reads the video's duration, size and file path. showRenameDialog offers a default
 * name, and prepareCommand turns a name into an output path and an ffmpeg argument list. Depending
 * on the audio checkbox, that list reverses the sound too, and it reads either the original file
 * or the copy made by compressVideo. The player is paused in onPause and released on back and in
 * onDestroy.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.videoeditor.lib.base.shared.model.FfmpegRunner;
import com.video.editor.app.core.utils.AppConfig;
import com.video.editor.app.core.utils.BlurCache;
import com.video.editor.app.core.utils.FileUtils;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class ReverseActivity extends AppCompatActivity {
    ImageView save, back, backgroundImgBlur;
    PlayerView simpleExoPlayerView;
    AppCompatCheckBox checkBoxAudio;
    SimpleExoPlayer player;
    long startTime, endTime;
    /**
     * Set only by compressVideo; prepareCommand reads it when useCompressed is true.
     */
    File compressedFile;
    /**
     * inputPath is the file path resolved from videoUri in onCreate; outputName and outputPath are
     * set by prepareCommand.
     */
    String inputPath, videoSize, outputPath, uriString, outputName, displayName;
    Uri videoUri;
    /**
     * ffmpegCommand holds the list built by prepareCommand. dimensions is videoSize split on x, so
     * "1280x720" gives {"1280", "720"}.
     */
    String[] ffmpegCommand, dimensions;
    int videoDuration;
    ExtractorsFactory extractorsFactory;

    ProgressDialog progressDialog;
    /**
     * Created with the activity, so it is tied to the thread that constructs the activity.
     */
    Handler handler = new Handler();

    /**
     * Every call targets the same file, TempVideos/abc.mp4 on external storage. prepareCommand with
     * useCompressed set needs this to have run first so compressedFile is set.
     */
    final void compressVideo() {
        // mkdirs also creates missing parent folders. compressedFile is assigned before the check,
        // so it is set even if folder creation fails.
        File dir = new File(Environment.getExternalStorageDirectory() + "/TempVideos");
        compressedFile = new File(dir, "abc.mp4");

        if (!dir.exists()) {
            dir.mkdirs();
        }
        // ReverseCompressionCallback receives this activity so it can act on the compression's
        // outcome.
        com.vincent.videocompressor.VideoCompress.compressVideoLow(inputPath, compressedFile.getAbsolutePath(), new ReverseCompressionCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView so the views exist; every step below uses the bound
        // views.
        setContentView(R.layout.activity_reverse);
        ButterKnife.bind(this);
        progressDialog=new ProgressDialog(ReverseActivity.this);
        // Order matters: readIntentData sets videoUri, initPlayer creates player and
        // extractorsFactory, and preparePlayer needs all three.
        readIntentData();
        initPlayer();
        loadBlurBackground();
        preparePlayer();
        setClickListeners();

        // These metadata reads run after the player is prepared. If getVideoSize throws, onCreate
        // stops here and inputPath and dimensions stay unset.
        videoDuration = FileUtils.getDuration(this, videoUri);
        videoSize = getVideoSize(videoUri);

        inputPath = FileUtils.getPath(this, videoUri);
        dimensions = videoSize.split("x");
    }

    private void readIntentData() {
        // A missing "uri" extra gives null, and Uri.parse(null) throws, so the starting intent
        // must carry this extra.
        uriString = getIntent().getStringExtra("uri");
        videoUri = Uri.parse(uriString);
    }

    private void initPlayer() {
        // Adaptive track selection is built on a bandwidth meter. The extractors factory is kept
        // in a field for preparePlayer to parse the file with.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(
                new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        extractorsFactory = new DefaultExtractorsFactory();
    }

    private void loadBlurBackground(){
        // With nothing cached, the background view keeps whatever image it already had.
        Bitmap bitmap = BlurCache.getInstance().getBitmap();
        if (bitmap != null)
        backgroundImgBlur.setImageBitmap(bitmap);
    }

    private void preparePlayer() {
        try {
            // The media source reads videoUri with the default extractors; the two null arguments
            // mean no event handler and no listener.
            String agent = Util.getUserAgent(this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, agent);
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);

            simpleExoPlayerView.setPlayer(player);
            player.prepare(mediaSource);
            // The video is loaded but waits for the user to press play.
            player.setPlayWhenReady(false);

        } catch (Exception e) {
            // Any failure is only logged, and the player is left without a source.
            e.printStackTrace();
        }
    }

    private void setClickListeners() {
        save.setOnClickListener(new ReverseClickListener(this));
        back.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing instead of releasing lets playback resume when the screen returns.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onDestroy also calls release, so on this path the player is released twice.
        player.release();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * The video's width and height, giving e.g. "1280x720".
     * Integer.valueOf throws if either value is missing.
     */
    public String getVideoSize(Uri contentUri) {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        // Metadata is read from the content URI through this activity's content resolver.
        metaRetriever.setDataSource(this, contentUri);

        String size = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) + "x" + Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try {
            // A failure to release is only logged, and the size string is still returned.
            metaRetriever.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    final void showRenameDialog() {
        // The dialog body is a single-line text field with 50 px side margins and a 100 px bottom
        // margin, inside a vertical layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(50, 0, 50, 100);

        EditText input = new EditText(this);
        input.setLayoutParams(layoutParams);
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setLines(1);
        input.setMaxLines(1);

        // The default name uses whole seconds since the epoch, so a clock of 12345678 ms gives
        // reverse_12345.
        String name = "reverse_" + (System.currentTimeMillis()/1000) ;
        input.setText(name);
        linearLayout.addView(input, layoutParams);

        builder.setMessage(R.string.str_new_name);
        builder.setTitle(getString(R.string.str_set_video_name));
        builder.setView(linearLayout);
        builder.setNegativeButton(getString(R.string.str_cancel), new DialogDismissListener(this));
        // ReverseConfirmListener gets the text field itself, not a copy of its text, so edits made
        // before submit are visible to it.
        builder.setPositiveButton(getString(R.string.str_submit), new ReverseConfirmListener(this, input));
        Dialog dialog = builder.create();

        // Right-to-left layout when the configured package matches this app's id
        if ("com.friendeenx.drvideoen".equals(AppConfig.packageName))
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        dialog.show();
    }

    void prepareCommand(String name, boolean useCompressed) {
        // mkdir creates only the last folder, so this relies on the external storage root already
        // existing.
        File dir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!dir.exists()) {
            dir.mkdir();
        }

        outputName = name;
        // The name is used as given with .mp4 appended, so clip1 gives <external
        // storage>/VEditor/clip1.mp4.
        outputPath = new File(dir, outputName + ".mp4").getAbsolutePath();

        // There are four variants. The checkbox adds -af areverse to reverse the sound, and
        // useCompressed swaps the input for compressedFile. For example, unchecked and
        // uncompressed gives ffmpeg -i <inputPath> -vf reverse <outputPath>.
        if (checkBoxAudio.isChecked()) {
            if (useCompressed) {
                ffmpegCommand = new String[]{"ffmpeg", "-i", compressedFile.getAbsolutePath(), "-vf", "reverse", "-af", "areverse", outputPath};

            } else {
                ffmpegCommand = new String[]{"ffmpeg", "-i", inputPath, "-vf", "reverse", "-af", "areverse", outputPath};
            }
        } else {
            if (useCompressed) {
                ffmpegCommand = new String[]{"ffmpeg", "-i", compressedFile.getAbsolutePath(), "-vf", "reverse", outputPath};
            } else {
                ffmpegCommand = new String[]{"ffmpeg", "-i", inputPath, "-vf", "reverse", outputPath};
            }
        }
        // A new runner is created on each call and gets the application context rather than this
        // activity.
        FfmpegRunner ffmpegRunner = new FfmpegRunner();
        ffmpegRunner.run(getApplicationContext());
    }
}
