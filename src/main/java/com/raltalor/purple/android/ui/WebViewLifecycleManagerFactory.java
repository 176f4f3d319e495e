/*
 * create returns a Factory, and every get() on it builds a new WebViewLifecycleManager. Each get()
 * reads the three providers at that moment and in constructor order, so create itself resolves
 * nothing.
 */
package com.raltalor.purple.android.ui;

import android.app.Application;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import lifecycle.AppLifecycleService;

public final class WebViewLifecycleManagerFactory {
    public static Factory<WebViewLifecycleManager> create(Provider<Application> applicationProvider, Provider<AppLifecycleService> appLifecycleServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new WebViewLifecycleManager(applicationProvider.get(), appLifecycleServiceProvider.get(), dispatchersProvider.get());
    }
}
