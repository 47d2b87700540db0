/*
 * Lazily created process-wide holder of one OkHttp client builder with fixed timeouts and the
 * header and common interceptors. ServiceFactory builds its default client from this builder.
 */
package app.http;

import app.net.intercept.CommonInterceptor;
import app.net.intercept.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpManager {
    private static volatile OkHttpManager instance;
    private OkHttpClient.Builder clientBuilder;

    private OkHttpManager() {
        // Connect and write time out after 15 seconds and read after 10. The header interceptor is
        // added first, so it runs before the common one on each request.
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor.getInstance())
                .addInterceptor(CommonInterceptor.getInstance());
    }

    public static OkHttpManager getInstance() {
        // Double-checked locking; the volatile field makes the instance visible to other threads
        // once it is constructed.
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the same builder each time, so any change a caller makes to it carries into every
     * client built afterwards.
     */
    public OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }
}
