/*
 * Each get() resolves the application and tracking manager and constructs a new
 * DefaultAppLifecycleService from them; nothing is resolved before get() runs.
 */
package lifecycle;

import android.app.Application;

import com.raltalor.purple.android.lifecycle.DefaultAppLifecycleService;
import com.raltalor.purple.android.tracking.TrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppLifecycleServiceFactory {
    public static Factory<DefaultAppLifecycleService> create(Provider<Application> applicationProvider, Provider<TrackingManager> trackingManagerProvider) {
        return () -> new DefaultAppLifecycleService(applicationProvider.get(), trackingManagerProvider.get());
    }
}
