/*
 * Adds a "token" header holding the login token saved in the "login" preference file to each
 * outgoing request. A request goes out without that header when no token is stored.
 */
package app.net.intercept;

import android.text.TextUtils;

import java.io.IOException;

import app.ui.holder.PrefsUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the stored login token with every request. */
public final class HeaderInterceptor implements Interceptor {
    private static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    public static HeaderInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = PrefsUtils.getStringOrEmpty("login", "token");
        if (!TextUtils.isEmpty(token)) {
            // header, not addHeader, so a token header that the request already carried is
            // replaced rather than sent twice.
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
