// Stand-in for ExoPlayer 2's SimpleExoPlayer: keeps the prepared source and the playback state, decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    private final Context context;
    private MediaSource source;
    private boolean playWhenReady;
    private long position;
    private float volume = 1f;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void prepare(MediaSource mediaSource) {
        source = mediaSource;
        position = 0;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void release() {
        source = null;
        playWhenReady = false;
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    /**
     * The prepared file's length in milliseconds as its metadata gives it, or -1 (ExoPlayer's
     * C.TIME_UNSET role) when there is no source or the length cannot be read.
     */
    public long getDuration() {
        if (!(source instanceof ExtractorMediaSource)) {
            return -1;
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, ((ExtractorMediaSource) source).getUri());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Long.parseLong(duration);
        } catch (Exception e) {
            return -1;
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }
}
