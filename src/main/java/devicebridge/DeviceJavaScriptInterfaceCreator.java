/*
 * Keeps a provider of the dispatcher set for later use without resolving it. create() is a static
 * route to the same constructor, and no dispatcher is built when either runs.
 */
package devicebridge;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class DeviceJavaScriptInterfaceCreator {
    private final Provider<DispatcherProvider> dispatchersProvider;

    public DeviceJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider) {
        this.dispatchersProvider = dispatchersProvider;
    }

    public static DeviceJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider) {
        return new DeviceJavaScriptInterfaceCreator(dispatchersProvider);
    }
}
