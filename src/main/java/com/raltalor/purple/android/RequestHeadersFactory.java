/*
 * Dagger factory for request headers. Each get asks the Application, AppConfig and DeviceIdManager
 * providers at that moment and builds a new RequestHeaders, so none is resolved while the factory
 * is only being created.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import http.RequestHeaders;

import javax.inject.Provider;

public final class RequestHeadersFactory {
    public static Factory<RequestHeaders> create(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider, Provider<DeviceIdManager> deviceIdManagerProvider) {
        return () -> new RequestHeaders(applicationProvider.get(), appConfigProvider.get(), deviceIdManagerProvider.get());
    }
}
