/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry here serves. It is
 * a plain stand-in: it decodes and shows no video, it keeps the playlist and the play state.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Reads media over HTTP (with this user agent) or from local files. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
