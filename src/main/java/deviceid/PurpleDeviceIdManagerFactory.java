package deviceid;

import android.app.Application;

import com.raltalor.purple.android.core.PurpleDeviceIdManager;

import dagger.internal.Factory;

import environment.EnvironmentInfo;

import javax.inject.Provider;

import properties.AppProperties;

public final class PurpleDeviceIdManagerFactory implements Factory<PurpleDeviceIdManager> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppProperties> appPropertiesProvider;
    private final Provider<EnvironmentInfo> environmentInfoProvider;

    public PurpleDeviceIdManagerFactory(Provider<Application> applicationProvider, Provider<AppProperties> appPropertiesProvider, Provider<EnvironmentInfo> environmentInfoProvider) {
        this.applicationProvider = applicationProvider;
        this.appPropertiesProvider = appPropertiesProvider;
        this.environmentInfoProvider = environmentInfoProvider;
    }

    public static PurpleDeviceIdManagerFactory create(Provider<Application> applicationProvider, Provider<AppProperties> appPropertiesProvider, Provider<EnvironmentInfo> environmentInfoProvider) {
        return new PurpleDeviceIdManagerFactory(applicationProvider, appPropertiesProvider, environmentInfoProvider);
    }

    @Override
    public PurpleDeviceIdManager get() {
        return new PurpleDeviceIdManager(applicationProvider.get(), appPropertiesProvider.get(), environmentInfoProvider.get());
    }
}
