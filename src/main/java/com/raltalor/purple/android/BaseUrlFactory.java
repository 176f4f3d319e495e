/*
 * Turns AppConfig's base URL string into an HttpUrl on each get(); OkHttp's HttpUrl.get throws
 * IllegalArgumentException when the string is no valid http or https URL.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class BaseUrlFactory {
    public static Factory<HttpUrl> create(Provider<AppConfig> appConfigProvider) {
        return () -> HttpUrl.get(appConfigProvider.get().getBaseUrl());
    }
}
