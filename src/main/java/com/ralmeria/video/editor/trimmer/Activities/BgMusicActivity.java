/*
 * Plays the video named by the "uri" extra, paused, in an ExoPlayer view over a blurred background
 * bitmap from BlurCache, and lets the user pick an audio track. A picked track's URI and the video
 * URI are passed to IncreaseAudioActivity. onCreate reads the extras, builds the player, prepares
 * it, loads the blur and sets the listeners, in that order. The lifecycle methods share the player
 * field. onActivityResult releases the player and sets fromHomeScreen to false, so the next
 * onResume builds and prepares a new player.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.video.editor.app.core.utils.BlurCache;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

public class BgMusicActivity extends AppCompatActivity {

    Uri videoUri;
    ImageView addmusic;
    ImageView back;
    Uri selectedMusicUri;
    com.google.android.exoplayer2.SimpleExoPlayer player;
    PlayerView simpleExoPlayerView;
    /**
     * Decides what onResume does. It starts true and is overwritten by the "fromHomeScreen" extra,
     * which defaults to true when missing. If the extra is false, the first onResume after
     * onCreate releases the player that onCreate just prepared and builds a new one.
     */
    boolean fromHomeScreen = true;
    /**
     * Set to true when an audio result arrives. onResume sets it back to false whenever
     * fromHomeScreen is true.
     */
    boolean audioSelected = false;

    ExtractorsFactory extractorsFactory;
    ImageView imageViewBackgroundBlur;

    private void readIntentExtras() {
        Intent i = getIntent();
        String uri = i.getStringExtra("uri");
        fromHomeScreen = i.getBooleanExtra("fromHomeScreen", true);
        videoUri = Uri.parse(uri);
    }

    /**
     * Must run before preparePlayer, which reads both player and extractorsFactory. The track
     * selector adapts to bandwidth measured by a new DefaultBandwidthMeter.
     */
    private void initPlayer() {
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        extractorsFactory = new DefaultExtractorsFactory();
    }

    /**
     * Wraps videoUri in an ExtractorMediaSource read through a DefaultDataSourceFactory whose user
     * agent is built from "VEditor". It attaches the player to the view, prepares it and leaves it
     * paused, so nothing plays until the user starts it. Any exception is only printed, which
     * leaves the view with no media.
     */
    private void preparePlayer() {
        try {
            String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, userAgent);
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            player.setPlayWhenReady(false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * When BlurCache holds no bitmap, the image view keeps whatever the layout gave it.
     */
    private void loadBackgroundBlur() {
        Bitmap bitmap = BlurCache.getInstance().getBitmap();
        if (bitmap != null) {
            imageViewBackgroundBlur.setImageBitmap(bitmap);
        }
    }

    private void setupClickListeners() {
        back.setOnClickListener(new BgMusicBackClickListener(this));
        addmusic.setOnClickListener(new PickAudioClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled; any other result leaves the current
        // player in place.
        if(resultCode==RESULT_OK && requestCode == 1){
            selectedMusicUri = data.getData();
            audioSelected = true;
            fromHomeScreen = false;
            Intent intent = new Intent(this, IncreaseAudioActivity.class);
            // The player is released before IncreaseAudioActivity starts. Setting fromHomeScreen
            // to false above is what makes onResume build a new one on return.
            player.release();
            intent.putExtra("music", selectedMusicUri.toString());
            intent.putExtra("videouri", videoUri.toString());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        player.release();
        super.onBackPressed();
        Log.d("backPressed","Add audio back pressed called");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_bg_music);
        // Must come before any other step, because every later step uses fields that the binding
        // fills.
        ButterKnife.bind(this);
        readIntentExtras();
        initPlayer();
        preparePlayer();
        loadBackgroundBlur();
        setupClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses without releasing. When fromHomeScreen is still true, onResume does not prepare
        // again, so the same player keeps its position.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After audio was picked, a new player and extractors factory replace the old ones before
        // the source is prepared again; the old player is released first.
        if(videoUri != null && !fromHomeScreen){
            player.release();
            com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
            extractorsFactory = new DefaultExtractorsFactory();
            preparePlayer();
        }
        else if(fromHomeScreen){
            Log.d("initialize123","onResume else part");
            audioSelected = false;
        }
    }
}
