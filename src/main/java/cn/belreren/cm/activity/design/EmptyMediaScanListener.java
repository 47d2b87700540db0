package cn.belreren.cm.activity.design;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 空媒体扫描监听器
 */
final class EmptyMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Shared stateless instance. Scan results are ignored, so callers get no signal when scanning
     * finishes.
     */
    public static final EmptyMediaScanListener INSTANCE = new EmptyMediaScanListener();

    /**
     * 扫描完成
     * @param path 路径
     * @param uri 要显示的 URI
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {}
}
