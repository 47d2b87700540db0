package app.net.intercept;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Lets the cache keep a response as long as its request's Cache-Control header asks. */
public final class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String cacheControl = request.cacheControl().toString();
        if (TextUtils.isEmpty(cacheControl)) {
            return response;
        }
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", cacheControl).build();
    }
}
