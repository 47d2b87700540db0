/*
 * Okio forwarding source that adds each read's byte count to a running total and reports it,
 * together with the body's content length, to the listener of the owning ProgressResponseBody.
 */
package app.net.intercept;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

class ProgressSource extends ForwardingSource {
    final ProgressInterceptor.ProgressResponseBody responseBody;
    long totalBytesRead = 0L;

    /**
     * 装饰传入的原始BufferSource数据
     */
    ProgressSource(ProgressInterceptor.ProgressResponseBody responseBody, Source delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {

        // This returns -1 at end of stream, which must not be added to the total. For example,
        // reads of 8192 then -1 leave the total at 8192.
        long bytesRead = super.read(sink, byteCount);

        //-1 表示读取完了
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;

        if (this.responseBody.progressListener != null) {
            // contentLength is -1 when the length is unknown, and the listener receives it as is.
            this.responseBody.progressListener.onProgress(totalBytesRead
                    , this.responseBody.responseBody.contentLength()
                    , bytesRead == -1);
        }
        return bytesRead;
    }

}
