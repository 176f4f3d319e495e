package data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KioskSettingsFactory implements Factory<KioskSettings> {
    private final Provider<Application> applicationProvider;

    public KioskSettingsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static KioskSettingsFactory create(Provider<Application> applicationProvider) {
        return new KioskSettingsFactory(applicationProvider);
    }

    @Override
    public KioskSettings get() {
        return new KioskSettings(applicationProvider.get());
    }
}
