/*
 * Dagger factory whose get() constructs a new ConsentManagementPlatformFactory. It takes the
 * application, the app settings and the dynamic config provider, each fetched from its provider at
 * that moment rather than when create runs.
 */
package cmp;

import android.app.Application;

import com.raltalor.purple.android.cmp.ConsentManagementPlatformFactory;
import com.raltalor.purple.android.config.AppSettings;
import com.raltalor.purple.android.config.DynamicConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentManagementPlatformFactoryFactory {
    public static Factory<ConsentManagementPlatformFactory> create(Provider<Application> applicationProvider, Provider<AppSettings> appSettingsProvider, Provider<DynamicConfigProvider> dynamicConfigManagerProvider) {
        return () -> new ConsentManagementPlatformFactory(applicationProvider.get(), appSettingsProvider.get(), dynamicConfigManagerProvider.get());
    }
}
