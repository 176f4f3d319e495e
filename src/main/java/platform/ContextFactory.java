package platform;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final Provider<Application> applicationProvider;

    public ContextFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ContextFactory create(Provider<Application> applicationProvider) {
        return new ContextFactory(applicationProvider);
    }

    @Override
    public Context get() {
        return applicationProvider.get();
    }
}
