/*
 * Wraps the provided AppConfig in a new ConfigurationManager on each get(), reading AppConfig only
 * at that point rather than when create() runs.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.config.ConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigValuesFactory {
    public static Factory<ConfigurationManager> create(Provider<AppConfig> appConfigProvider) {
        return () -> new ConfigurationManager(appConfigProvider.get());
    }
}
