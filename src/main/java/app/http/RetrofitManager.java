/*
 * Eagerly created holder of a single Retrofit builder shared by the whole app. The base URL is set
 * once through setBaseUrl, and ServiceFactory finishes that builder into services.
 */
package app.http;

import retrofit2.Retrofit;

public class RetrofitManager {

    private static final RetrofitManager INSTANCE = new RetrofitManager();
    /**
     * This is static but assigned in the private constructor, so it is set when INSTANCE is
     * created during class initialization.
     */
    private static Retrofit.Builder retrofitBuilder;

    private RetrofitManager() {
        retrofitBuilder = new Retrofit.Builder();
    }

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    /**
     * baseUrl must be called before ServiceFactory builds a service, because Retrofit's build
     * requires a base URL.
     */
    public void setBaseUrl(String baseUrl) {
        retrofitBuilder.baseUrl(baseUrl);
    }
}
