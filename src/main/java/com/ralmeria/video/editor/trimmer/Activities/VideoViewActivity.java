/*
 * Plays one video taken from the uri string in the "uri" intent extra. onCreate binds the
 * PlayerView and builds an ExoPlayer, and preparePlayback wraps the uri in an extractor media
 * source and starts playing at once. Pausing only stops playback, while back and destroy both
 * release the player.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class VideoViewActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills this from the videoviewActivity id, and it must be set
     * before initPlayer runs.
     */
    PlayerView simpleExoPlayerView;
    SimpleExoPlayer player;
    ExtractorsFactory extractorFactory;
    Uri videoUri;

    private void initPlayer() {
        Intent intent = getIntent();
        // A missing "uri" extra gives null, and Uri.parse(null) throws NullPointerException here,
        // outside the try in preparePlayback.
        if (intent != null) {
            videoUri = Uri.parse(intent.getStringExtra("uri"));
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // The track selector and the player are created before preparePlayback, which uses
            // both along with extractorFactory.
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
            extractorFactory = new DefaultExtractorsFactory();
            preparePlayback();
        }

    }

    private void preparePlayback() {
        try {
            String userAgent = Util.getUserAgent(this, "VEditor");

            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);

            // With a null event handler and listener, load errors are not reported to this
            // activity.
            MediaSource mediaSource = new ExtractorMediaSource(videoUri, dataSourceFactory, extractorFactory, null, null);

            simpleExoPlayerView.setPlayer(player);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // player stays null when the intent was null and initPlayer skipped its body.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();

        }
        // super.onBackPressed finishes the activity; player is not set to null, so onDestroy calls
        // release on the same player again.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        ButterKnife.bind(this);
        initPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On pause only setPlayWhenReady(false) runs, not the release() call made on back, so the player object
        // survives a pause.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
