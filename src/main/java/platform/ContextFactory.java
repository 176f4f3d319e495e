/*
 * Serves the Application as the Context, asking the provider again on every get().
 */
package platform;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory {
    public static Factory<Context> create(Provider<Application> applicationProvider) {
        return () -> applicationProvider.get();
    }
}
