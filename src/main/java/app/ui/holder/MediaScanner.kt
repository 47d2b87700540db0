package app.ui.holder

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * Tells the media scanner about one saved file: it connects on creation, scans the file and
 * disconnects when the scan is done.
 */
class MediaScanner(context: Context, private val file: File) : MediaScannerConnection.MediaScannerConnectionClient {
    private val connection = MediaScannerConnection(context.applicationContext, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(file.absolutePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
    }
}
