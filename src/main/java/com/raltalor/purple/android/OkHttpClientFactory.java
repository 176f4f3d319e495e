/*
 * Each get() builds a new OkHttpClient with the provided interceptor set added in its iteration
 * order and the logging interceptor added last.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory {
    public static Factory<OkHttpClient> create(Provider<AppConfig> appConfigProvider, Provider<Set<Interceptor>> interceptorsProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return () -> {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptorsProvider.get()) {
                builder.addInterceptor(interceptor);
            }
            // Last among the application interceptors, so it sees each request after the set's
            // interceptors have changed it and each response before they do.
            return builder.addInterceptor(httpLoggingInterceptorProvider.get()).build();
        };
    }
}
