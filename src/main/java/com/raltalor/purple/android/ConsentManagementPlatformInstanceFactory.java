/*
 * Gets the ConsentManagementPlatform by calling create() on the provided
 * ConsentManagementPlatformFactory each time get() runs; PluginManagerFactory takes this type
 * through its consentManagementPlatformProvider.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.cmp.ConsentManagementPlatformFactory;
import com.raltalor.purple.android.consent.ConsentManagementPlatform;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentManagementPlatformInstanceFactory {
    public static Factory<ConsentManagementPlatform> create(Provider<ConsentManagementPlatformFactory> consentManagementPlatformFactoryProvider) {
        return () -> consentManagementPlatformFactoryProvider.get().create();
    }
}
