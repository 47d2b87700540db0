/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves. It is
 * a plain stand-in: it decodes and shows no video, it keeps the playlist and the play state.
 */
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.List;

/** Sources played one after another, in the order added. */
public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> sources = new ArrayList<>();

    public ConcatenatingMediaSource() {
    }

    public void addMediaSource(MediaSource source) {
        sources.add(source);
    }

    public int getSize() {
        return sources.size();
    }

    public MediaSource getMediaSource(int index) {
        return sources.get(index);
    }
}
