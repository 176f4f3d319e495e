package com.raltalor.purple.android;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AppInterceptorFactory implements Factory<Interceptor> {
    private final Provider<Application> applicationProvider;

    public AppInterceptorFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AppInterceptorFactory create(Provider<Application> applicationProvider) {
        return new AppInterceptorFactory(applicationProvider);
    }

    @Override
    public Interceptor get() {
        return chain -> chain.proceed(chain.request());
    }
}
