package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class BaseUrlFactory implements Factory<HttpUrl> {
    private final Provider<AppConfig> appConfigProvider;

    public BaseUrlFactory(Provider<AppConfig> appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    public static BaseUrlFactory create(Provider<AppConfig> appConfigProvider) {
        return new BaseUrlFactory(appConfigProvider);
    }

    @Override
    public HttpUrl get() {
        return HttpUrl.get(appConfigProvider.get().getBaseUrl());
    }
}
