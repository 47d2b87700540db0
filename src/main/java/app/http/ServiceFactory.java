/*
 * Builds Retrofit service proxies from the shared Retrofit builder in RetrofitManager. A plain
 * service uses the client from OkHttpManager. A download service adds a progress interceptor that
 * drives a notification. A cached service adds a 10 MiB disk cache and a network-level cache
 * interceptor. Each one uses Gson for conversion and RxJava2 calls subscribed on the io scheduler.
 */
package app.http;

import app.net.intercept.CacheInterceptor;
import app.net.intercept.CommonInterceptor;
import app.net.intercept.HeaderInterceptor;
import app.net.intercept.ProgressInterceptor;

import cn.belreren.base.wedget.NotificationHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    private Retrofit.Builder retrofitBuilder;
    private Gson gson;

    public ServiceFactory() {
        // serializeNulls makes Gson write null fields as explicit JSON nulls instead of leaving
        // them out.
        gson = new GsonBuilder()
                .serializeNulls()
                .create();

        // This is the same builder instance that setBaseUrl configured, so every service created
        // here uses that base URL.
        retrofitBuilder = RetrofitManager.getInstance().getRetrofitBuilder();
    }

    public <T> T createService(Class<T> clazz) {
        // A new client is built on each call, but it shares the interceptors held in the common
        // builder.
        OkHttpClient client = OkHttpManager.getInstance().getClientBuilder().build();
        // Setting the client and adding factories changes the shared builder itself, so these
        // settings stay on it for the next create call from any factory.
        Retrofit retrofit = retrofitBuilder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return retrofit.create(clazz);
    }


    /**
     * The client is built from scratch here, not from OkHttpManager, so that the progress
     * interceptor applies only to this service.
     */
    public <T> T createDownloadService(Class<T> clazz, NotificationHelper helper, String filePath) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor.getInstance())
                .addInterceptor(CommonInterceptor.getInstance())
                .addInterceptor(new ProgressInterceptor((byteReads, bytesTotal, done) -> {
                    // done is true once the body source returns -1. The title is set to the file
                    // path and the message marks completion.
                    if (done) {
                        helper.getBuilder().setContentTitle(filePath);
                        helper.updateMessage("下载完成");
                    } else {
                        // Both byte counts are narrowed to int with intValue, which keeps only the
                        // low 32 bits.
                        helper.updateProgress(Long.valueOf(bytesTotal).intValue(),
                                Long.valueOf(byteReads).intValue(), false);
                    }
                }))
                .build();
        Retrofit retrofit = retrofitBuilder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return retrofit.create(clazz);
    }

    /**
     * The cache holds at most 10 * 1024 * 1024 = 10485760 bytes in cacheFile. CacheInterceptor is
     * added as a network interceptor, so it only sees responses that come from the network and not
     * cache hits.
     */
    public <T> T createCachedService(Class<T> clazz, File cacheFile) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor.getInstance())
                .addInterceptor(CommonInterceptor.getInstance())
                .cache(new Cache(cacheFile, 10 * 1024 * 1024))
                .addNetworkInterceptor(new CacheInterceptor())
                .build();
        Retrofit retrofit = retrofitBuilder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return retrofit.create(clazz);
    }
}
