/*
 * Builds a factory that constructs a new PurpleDeviceIdManager on each get(). It resolves the
 * Application, app properties and environment info in that order and passes them to the
 * constructor.
 */
package deviceid;

import android.app.Application;

import com.raltalor.purple.android.core.PurpleDeviceIdManager;

import dagger.internal.Factory;

import environment.EnvironmentInfo;

import javax.inject.Provider;

import properties.AppProperties;

public final class PurpleDeviceIdManagerFactory {
    public static Factory<PurpleDeviceIdManager> create(Provider<Application> applicationProvider, Provider<AppProperties> appPropertiesProvider, Provider<EnvironmentInfo> environmentInfoProvider) {
        return () -> new PurpleDeviceIdManager(applicationProvider.get(), appPropertiesProvider.get(), environmentInfoProvider.get());
    }
}
