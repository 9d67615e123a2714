// Stand-in for ExoPlayer 2's SimpleExoPlayer: keeps the prepared source and the playback state, decodes nothing.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    private MediaSource source;
    private boolean playWhenReady;
    private long position;
    private float volume = 1f;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);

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

    /**
     * Only prepare and seekTo set this here, whereas ExoPlayer's position also advances while
     * playing.
     */
    public long getCurrentPosition() {
        return position;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }
}
