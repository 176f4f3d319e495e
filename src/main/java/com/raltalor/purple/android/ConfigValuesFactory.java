package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.config.ConfigValues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigValuesFactory implements Factory<ConfigValues> {
    private final Provider<AppConfig> appConfigProvider;

    public ConfigValuesFactory(Provider<AppConfig> appConfigProvider) {
        this.appConfigProvider = appConfigProvider;
    }

    public static ConfigValuesFactory create(Provider<AppConfig> appConfigProvider) {
        return new ConfigValuesFactory(appConfigProvider);
    }

    @Override
    public ConfigValues get() {
        return new ConfigValues(appConfigProvider.get());
    }
}
