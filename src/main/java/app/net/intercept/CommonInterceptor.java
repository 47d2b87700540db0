package app.net.intercept;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request, the absolute version and download URLs too, to the server that the
 * setting (system property "cm.server") names, when it is given; without it requests go where
 * the code sends them.
 */
public final class CommonInterceptor implements Interceptor {
    private static final CommonInterceptor INSTANCE = new CommonInterceptor();

    public static CommonInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty("cm.server", ""));
        if (server != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
