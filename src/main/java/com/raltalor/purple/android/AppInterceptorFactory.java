/*
 * Supplies an OkHttp interceptor that forwards every request unchanged and returns the chain's
 * response as it is.
 */
package com.raltalor.purple.android;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AppInterceptorFactory {
    public static Factory<Interceptor> create(Provider<Application> applicationProvider) {
        return () -> chain -> chain.proceed(chain.request());
    }
}
