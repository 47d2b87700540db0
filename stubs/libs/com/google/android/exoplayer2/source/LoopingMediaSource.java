/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves. It is
 * a plain stand-in: it decodes and shows no video, it keeps the playlist and the play state.
 */
package com.google.android.exoplayer2.source;

/** A source played again and again without end. */
public final class LoopingMediaSource implements MediaSource {
    private final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }

    public MediaSource getChildSource() {
        return childSource;
    }
}
