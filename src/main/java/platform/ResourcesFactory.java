/*
 * Each get() returns the Resources of whatever Application the provider gives at that moment.
 */
package platform;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesFactory {
    public static Factory<Resources> create(Provider<Application> applicationProvider) {
        return () -> applicationProvider.get().getResources();
    }
}
