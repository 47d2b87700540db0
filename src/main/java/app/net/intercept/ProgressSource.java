package app.net.intercept;

import e.C;
import e.g_2;
import e.l;

import java.io.IOException;

class ProgressSource extends l {
    final ProgressInterceptor.ProgressResponseBody responseBody;
    long totalBytesRead = 0L;

    /**
     * 装饰传入的原始BufferSource数据
     */
    ProgressSource(ProgressInterceptor.ProgressResponseBody responseBody, C delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }

    @Override
    public long read(g_2 sink, long byteCount) throws IOException {

        long bytesRead = super.read(sink, byteCount);

        //-1 表示读取完了
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;

        if (this.responseBody.progressListener != null) {
            this.responseBody.progressListener.onProgress(totalBytesRead
                    , this.responseBody.responseBody.contentLength()
                    , bytesRead == -1);
        }
        return bytesRead;
    }

}
