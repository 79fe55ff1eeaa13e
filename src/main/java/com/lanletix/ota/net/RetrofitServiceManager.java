/*
 * Builds the Retrofit instance that all API calls share. It runs on an OkHttp client with a 15 s
 * connect timeout and a 30 s read timeout, Gson conversion and RxJava2 call adapters. An
 * interceptor reads and strips the Domain-Name header and redirects the call by swapping only
 * scheme, host and port, so the path and query built from the base URL stay unchanged. The
 * instance is made by initialize, or lazily by getInstance, and is then reused.
 */
package com.lanletix.ota.net;

import android.app.Application;

import com.lanletix.ota.api.BaseURLConfig;
import com.lanletix.ota.api.MallURLConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance of the app. The server address is the system property
 * "ota.base_url", else BaseURLConfig.BASE_URL. A "Domain-Name" header picks the server of a call:
 * MALL_DOMAIN_NAME the mall's, C2C_DOMAIN_NAME the C2C one; with "ota.base_url" set, every call
 * goes there.
 */
public class RetrofitServiceManager {
    public static final String BASE_URL_PROPERTY = "ota.base_url";
    private static final String DOMAIN_HEADER = "Domain-Name";
    private static final String C2C_DOMAIN_NAME = "C2C_DOMAIN_NAME";

    private static RetrofitServiceManager sInstance;
    private final Retrofit mRetrofit;

    private RetrofitServiceManager() {
        // The property is read once per instance and captured by the interceptor, so setting it
        // later only affects an instance built afterwards.
        final String override = System.getProperty(BASE_URL_PROPERTY);
        String baseUrl = override != null ? override : BaseURLConfig.BASE_URL;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String domain = request.header(DOMAIN_HEADER);
                        // Calls without the header go to the base URL untouched.
                        if (domain == null) {
                            return chain.proceed(request);
                        }
                        // An override wins over every domain name; an unknown name gives null.
                        String target = override != null ? override
                                : MallURLConfig.MALL_DOMAIN_NAME.equals(domain) ? MallURLConfig.MALL_BASE_URL
                                : C2C_DOMAIN_NAME.equals(domain) ? BaseURLConfig.BASE_URL : null;
                        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_HEADER);
                        // With no target, or one that HttpUrl cannot parse, the header is still
                        // removed but the URL stays as it was.
                        HttpUrl host = target == null ? null : HttpUrl.parse(target);
                        if (host != null) {
                            builder.url(request.url().newBuilder()
                                    .scheme(host.scheme()).host(host.host()).port(host.port()).build());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static void initialize(Application application) {
        // Calling this again replaces the instance together with its client.
        sInstance = new RetrofitServiceManager();
    }

    public static RetrofitServiceManager getInstance() {
        // Builds the instance on first use if initialize has not run.
        if (sInstance == null) {
            sInstance = new RetrofitServiceManager();
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
