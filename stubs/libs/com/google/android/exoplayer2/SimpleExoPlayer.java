/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves. It is
 * a plain stand-in: it decodes and shows no video, it keeps the playlist and the play state.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/** Holds the prepared source and whether it should play; release drops both. */
public class SimpleExoPlayer implements Player {
    private final TrackSelector trackSelector;
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private boolean released;

    SimpleExoPlayer(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public void prepare(MediaSource mediaSource) {
        if (released) {
            throw new IllegalStateException("player released");
        }
        this.mediaSource = mediaSource;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Playing means: a source is prepared and the player was told to play. */
    public boolean isPlaying() {
        return mediaSource != null && playWhenReady && !released;
    }

    @Override
    public void stop() {
        mediaSource = null;
    }

    @Override
    public void release() {
        released = true;
        mediaSource = null;
        playWhenReady = false;
    }
}
