/*
 * Single shared listener that ignores media scan completion, so the path and URI reported after a
 * scan are discarded.
 */
package cn.belreren.cm.activity.design;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanNoopListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanNoopListener INSTANCE = new MediaScanNoopListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }

    MediaScanNoopListener() {
    }
}
