/*
 * Holds a lazy provider of the dispatchers, given at construction and never replaced. The static
 * create method is a shorthand for the constructor, and the provider is never called here.
 */
package utilitybridge;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class UtilityJavaScriptInterfaceCreator {
    private final Provider<DispatcherProvider> dispatchersProvider;

    public UtilityJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider) {
        this.dispatchersProvider = dispatchersProvider;
    }

    public static UtilityJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider) {
        return new UtilityJavaScriptInterfaceCreator(dispatchersProvider);
    }
}
