package platform;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
    private final Provider<Application> applicationProvider;

    public ResourcesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ResourcesFactory create(Provider<Application> applicationProvider) {
        return new ResourcesFactory(applicationProvider);
    }

    @Override
    public Resources get() {
        return applicationProvider.get().getResources();
    }
}
