package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<Set<Interceptor>> interceptorsProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public OkHttpClientFactory(Provider<AppConfig> appConfigProvider, Provider<Set<Interceptor>> interceptorsProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.appConfigProvider = appConfigProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    public static OkHttpClientFactory create(Provider<AppConfig> appConfigProvider, Provider<Set<Interceptor>> interceptorsProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new OkHttpClientFactory(appConfigProvider, interceptorsProvider, httpLoggingInterceptorProvider);
    }

    @Override
    public OkHttpClient get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptorsProvider.get()) {
            builder.addInterceptor(interceptor);
        }
        return builder.addInterceptor(httpLoggingInterceptorProvider.get()).build();
    }
}
