/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves. It is
 * a plain stand-in: it decodes and shows no video, it keeps the playlist and the play state.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** One media file, read from its URI. */
public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
