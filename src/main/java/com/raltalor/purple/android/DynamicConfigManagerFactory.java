/*
 * Exposes PurpleDynamicConfigManager as a DynamicConfigProvider: each get() returns the provider's
 * object unchanged, so callers see only the DynamicConfigProvider type.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.config.DynamicConfigProvider;
import com.raltalor.purple.android.config.PurpleDynamicConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicConfigManagerFactory {
    public static Factory<DynamicConfigProvider> create(Provider<PurpleDynamicConfigManager> purpleDynamicConfigManagerProvider) {
        return () -> purpleDynamicConfigManagerProvider.get();
    }
}
