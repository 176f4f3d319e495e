package com.raltalor.purple.android.ui;

import android.app.Application;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import lifecycle.AppLifecycleService;

public final class WebViewLifecycleManagerFactory implements Factory<WebViewLifecycleManager> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppLifecycleService> appLifecycleServiceProvider;
    private final Provider<DispatcherProvider> dispatchersProvider;

    public WebViewLifecycleManagerFactory(Provider<Application> applicationProvider, Provider<AppLifecycleService> appLifecycleServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
        this.applicationProvider = applicationProvider;
        this.appLifecycleServiceProvider = appLifecycleServiceProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static WebViewLifecycleManagerFactory create(Provider<Application> applicationProvider, Provider<AppLifecycleService> appLifecycleServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return new WebViewLifecycleManagerFactory(applicationProvider, appLifecycleServiceProvider, dispatchersProvider);
    }

    @Override
    public WebViewLifecycleManager get() {
        return new WebViewLifecycleManager(applicationProvider.get(), appLifecycleServiceProvider.get(), dispatchersProvider.get());
    }
}
