/*
 * Lets the user preview a video in ExoPlayer next to a music track played by MediaPlayer, and set
 * the loudness of each before export. onCreate reads both URIs from the intent and prepares a
 * paused video player. It then resolves the music title and file path through MediaStore and
 * starts both volume bars at 0.5. Only after that does it register the click and prepared
 * listeners, which must come after setupMusicTrack because one of them is set on musicPlayer.
 * prepareCommand later combines videoVolume, musicVolume, musicPath and the video's own path into
 * an ffmpeg argument array. onPause, onBackPressed and onDestroy stop or release the two players.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.video.editor.app.core.utils.BlurCache;
import com.video.editor.app.core.utils.FileUtils;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.xw.repo.BubbleSeekBar;

import java.io.File;

/**
 * Previews the video next to a chosen music track and keeps the two volumes that prepareCommand
 * mixes into the export command.
 */
public class IncreaseAudioActivity extends AppCompatActivity {

    /**
     * Video preview player, created in initPlayer, attached to simpleExoPlayerView in
     * setupVideoPlayer and released in onBackPressed and onDestroy.
     */
    com.google.android.exoplayer2.SimpleExoPlayer player;
    ExtractorsFactory extractorsFactory;
    PlayerView simpleExoPlayerView;
    String musicTitle;
    TextView musicname;
    Uri musicUri;
    String musicLink, outputFileName, musicPath;
    ImageView cancelmusic, musicPlayPause, save, backgroundImgIncrAudio, back;
    BubbleSeekBar videoVolseekbar;
    BubbleSeekBar musciVolSeekbar;
    Uri videoUri;
    /**
     * Gain factors between 0.0 and 1.0, matching the seek-bar ranges; both start at 0.5 and are
     * written into the volume filters by prepareCommand.
     */
    float videoVolume, musicVolume;
    File outputFile;
    MediaPlayer musicPlayer;
    int videoDuration;
    /**
     * Null until prepareCommand fills it with seventeen arguments.
     */
    String[] ffmpegCommand;
    /**
     * Starts true; onPause sets it to false when it stops music that was playing.
     */
    boolean wasMusicPlaying = true;

    /**
     * Uses the bitmap held by the BlurCache singleton if there is one; without it the layout's own
     * background stays.
     */
    private void loadBlurredBackground() {
        Bitmap blurred = BlurCache.getInstance().getBitmap();
        if (blurred != null) backgroundImgIncrAudio.setImageBitmap(blurred);
    }

    /**
     * musicLink keeps the raw extra string, while videoUri and musicUri are the parsed forms used
     * by the players and the MediaStore queries.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        musicLink = intent.getStringExtra("music");
        String vidUriStr = intent.getStringExtra("videouri");
        videoUri = Uri.parse(vidUriStr);
        musicUri = Uri.parse(musicLink);
    }

    /**
     * Builds a SimpleExoPlayer with adaptive track selection, plus the extractor factory that
     * setupVideoPlayer needs, so it must run before that method.
     */
    private void initPlayer() {
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector selector = new DefaultTrackSelector(selectionFactory);
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, selector);
        extractorsFactory = new DefaultExtractorsFactory();
    }

    /**
     * Prepares the video source without starting playback; any exception, including one from the
     * duration lookup, is printed and onCreate carries on.
     */
    private void setupVideoPlayer() {
        try {
            String agent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory mediaDataSourceFactory =
                    new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, agent);
            // The two nulls are the event handler and listener, so load errors are not reported to
            // this activity.
            com.google.android.exoplayer2.source.ExtractorMediaSource source =
                    new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri, mediaDataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(source);
            player.setPlayWhenReady(false);
            videoDuration = FileUtils.getDuration(this, videoUri);
            Log.d("durationVid", videoDuration + "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each listener class is given this activity to act on.
     */
    private void setClickListeners() {
        back.setOnClickListener(new FinishClickListener(this));
        cancelmusic.setOnClickListener(new DiscardClickListener(this));
        save.setOnClickListener(new AudioRenameClickListener(this));
        musicPlayPause.setOnClickListener(new PlayPauseClickListener(this));
        musicPlayer.setOnPreparedListener(new MediaPreparedListener(this));
    }

    /**
     * The do-while assigns musicTitle once for each row, so the last row's title wins; it expects
     * the query to return at least one row.
     */
    private void setupMusicTrack() {
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST};
        Cursor mCursor = managedQuery(musicUri, projection, null, null, null);

        mCursor.moveToFirst();
        do {
            musicTitle = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
        } while (mCursor.moveToNext());

        // MediaPlayer.create returns a player that is already prepared, or null if creation fails.
        musicPlayer = MediaPlayer.create(this.getApplicationContext(), musicUri);
        musicname.setText(musicTitle);

        // musicPath becomes the second ffmpeg input in prepareCommand. It is null if the DATA
        // lookup fails.
        musicPath = getPathFromUri(this, musicUri);
        configureSeekbarRanges();
        // Both bars and both fields start at the midpoint, so an export without touching the bars
        // scales both audio tracks by 0.5.
        musciVolSeekbar.setProgress(0.5f);
        videoVolseekbar.setProgress(0.5f);
        videoVolume = 0.5f;
        musicVolume = 0.5f;
        videoVolseekbar.setOnProgressChangedListener(new IncreaseAudioVolumeListener(this));
        musciVolSeekbar.setOnProgressChangedListener(new IncreaseAudioMusicVolumeListener(this));
    }

    /**
     * Gives both bars a 0.0 to 1.0 float range; build applies the settings, and this runs before
     * setProgress so that 0.5 falls inside the range.
     */
    private void configureSeekbarRanges() {
        com.xw.repo.BubbleConfigBuilder videoBuilder = videoVolseekbar.getConfigBuilder();
        videoBuilder.min(0.0f);
        videoBuilder.max(1.0f);
        videoBuilder.floatType();
        videoBuilder.build();
        com.xw.repo.BubbleConfigBuilder musicBuilder = musciVolSeekbar.getConfigBuilder();
        musicBuilder.min(0.0f);
        musicBuilder.max(1.0f);
        musicBuilder.floatType();
        musicBuilder.build();
    }

    /**
     * Releases the video player and stops the music before the default back handling finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        player.release();
        if (musicPlayer.isPlaying()) musicPlayer.stop();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_audio);
        // Fills the view fields through IncreaseAudioActivity_ViewBinding; every later helper uses
        // those fields, so binding must come first.
        ButterKnife.bind(IncreaseAudioActivity.this);
        readIntentExtras();
        initPlayer();
        setupVideoPlayer();
        loadBlurredBackground();
        setupMusicTrack();
        setClickListeners();
    }

    /**
     * Stopping the music also swaps the button to the play icon; the video is paused only if it
     * was set to play.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
            musicPlayPause.setImageResource(R.drawable.ic_play);
            wasMusicPlaying = false;
        }
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The null checks cover an onCreate that stopped before one of the players was created.
        if (musicPlayer != null) musicPlayer.release();
        if (player != null) player.release();
        super.onDestroy();
    }

    /**
     * Queries the content resolver for the DATA column of contentUri and returns the first row's
     * value; any exception is printed and null is returned, and the cursor is closed in both
     * cases.
     */
    public String getPathFromUri(Context ctx, Uri contentUri) {
        String filePath = null;
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = ctx.getContentResolver().query(contentUri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(columnIndex);
        } catch (Exception uriEx) {
            uriEx.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return filePath;
    }

    // Builds the ffmpeg command that mixes the video's own audio with the music track
    void prepareCommand(String nameParam) {
        // Output goes into a folder under external storage, which is created when it does not
        // exist.
        File dir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!dir.exists()) dir.mkdir();

        outputFileName = nameParam;
        // nameParam is used as given with .mp4 appended, so a name of clip gives clip.mp4 in that
        // folder.
        outputFile = new File(dir, outputFileName + ".mp4");

        ffmpegCommand = new String[17];
        ffmpegCommand[0] = "ffmpeg";
        ffmpegCommand[1] = "-i";
        // Input 0 is the video's file path and input 1 is the music path; the filter refers to
        // their audio as 0:a and 1:a.
        ffmpegCommand[2] = getPathFromUri(getApplicationContext(), videoUri);
        ffmpegCommand[3] = "-i";
        ffmpegCommand[4] = musicPath;
        ffmpegCommand[5] = "-filter_complex";
        // With both volumes at 0.5 this yields
        // [0:a]volume=0.5[a0];[1:a]volume=0.5[a1];[a0][a1]amix=inputs=2[a]: each track is scaled,
        // then the two are mixed into the stream labelled a.
        ffmpegCommand[6] = "[0:a]volume=" + videoVolume + "[a0];[1:a]volume=" + musicVolume
                + "[a1];[a0][a1]amix=inputs=2[a]";
        // The video stream of input 0 is copied without re-encoding, the mixed audio is encoded as
        // AAC, and -shortest ends the output at the shorter of the video and the mixed audio.
        ffmpegCommand[7] = "-map";
        ffmpegCommand[8] = "0:v";
        ffmpegCommand[9] = "-map";
        ffmpegCommand[10] = "[a]";
        ffmpegCommand[11] = "-c:v";
        ffmpegCommand[12] = "copy";
        ffmpegCommand[13] = "-c:a";
        ffmpegCommand[14] = "aac";
        ffmpegCommand[15] = "-shortest";
        ffmpegCommand[16] = outputFile.getAbsolutePath();
    }

}
