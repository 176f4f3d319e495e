package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import http.RequestHeaders;

import javax.inject.Provider;

public final class RequestHeadersFactory implements Factory<RequestHeaders> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<DeviceIdManager> deviceIdManagerProvider;

    public RequestHeadersFactory(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider, Provider<DeviceIdManager> deviceIdManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.appConfigProvider = appConfigProvider;
        this.deviceIdManagerProvider = deviceIdManagerProvider;
    }

    public static RequestHeadersFactory create(Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider, Provider<DeviceIdManager> deviceIdManagerProvider) {
        return new RequestHeadersFactory(applicationProvider, appConfigProvider, deviceIdManagerProvider);
    }

    @Override
    public RequestHeaders get() {
        return new RequestHeaders(applicationProvider.get(), appConfigProvider.get(), deviceIdManagerProvider.get());
    }
}
