/*
 * Builds a factory that creates a new KioskSettings around the resolved Application on every
 * get().
 */
package data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KioskSettingsFactory {
    public static Factory<KioskSettings> create(Provider<Application> applicationProvider) {
        return () -> new KioskSettings(applicationProvider.get());
    }
}
