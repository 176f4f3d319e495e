/*
 * Holds lazy providers for the dispatchers and the tracking manager. Both are given at
 * construction and never replaced, and the static create method does exactly what the constructor
 * does. Neither provider is called by this class, so building it creates no dispatcher and no
 * tracking manager.
 */
package trackingbridge;

import com.raltalor.purple.android.tracking.TrackingManager;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class TrackingJavaScriptInterfaceCreator {
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<TrackingManager> trackingManagerProvider;

    public TrackingJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<TrackingManager> trackingManagerProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.trackingManagerProvider = trackingManagerProvider;
    }

    public static TrackingJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<TrackingManager> trackingManagerProvider) {
        return new TrackingJavaScriptInterfaceCreator(dispatchersProvider, trackingManagerProvider);
    }
}
