/*
 * Each get() returns a new HttpLoggingInterceptor with the library's default settings;
 * OkHttpClientFactory adds an interceptor of this type as its last one.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory {
    public static Factory<HttpLoggingInterceptor> create(Provider<AppConfig> appConfigProvider) {
        return () -> new HttpLoggingInterceptor();
    }
}
