/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves. It is
 * a plain stand-in: it decodes and shows no video, it keeps the playlist and the play state.
 */
package com.google.android.exoplayer2;

public interface Player {
    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void stop();

    void release();
}
