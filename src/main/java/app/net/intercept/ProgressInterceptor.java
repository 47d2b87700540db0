/*
 * OkHttp interceptor that reports download progress. It lets the request proceed, then swaps the
 * response body for a wrapper whose source counts bytes as the caller reads them and passes the
 * counts to a listener. Progress is reported only while the body is consumed, not when the
 * response arrives.
 */
package app.net.intercept;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ProgressInterceptor implements Interceptor {

    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent unchanged; only the response body is replaced.
        Response response = chain.proceed(request);
        // The length and media type stay those of the original body, and only the read path is
        // wrapped.
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), this.progressListener))
                .build();
    }

    static class ProgressResponseBody extends ResponseBody {
        final ResponseBody responseBody;
        final ProgressListener progressListener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public BufferedSource source() {
            // The source is wrapped once, so repeated source() calls share one buffer and one
            // running byte total.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return new ProgressSource(this, source);
        }
    }

    /**
     * Called on each read with the bytes read so far and the body's content length. done is true
     * on the final read that reaches the end of the stream.
     */
    public interface ProgressListener {
        void onProgress(long byteReads, long bytesTotal, boolean done);
    }
}
