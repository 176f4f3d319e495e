package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final Provider<AppConfig> appConfigProvider;

    public HttpLoggingInterceptorFactory(Provider<AppConfig> appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    public static HttpLoggingInterceptorFactory create(Provider<AppConfig> appConfigProvider) {
        return new HttpLoggingInterceptorFactory(appConfigProvider);
    }

    @Override
    public HttpLoggingInterceptor get() {
        return new HttpLoggingInterceptor();
    }
}
