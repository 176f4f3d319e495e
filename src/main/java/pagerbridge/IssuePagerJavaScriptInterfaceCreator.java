/*
 * Keeps one unresolved provider of a DispatcherProvider; create only forwards to the constructor,
 * and get() is never called on the provider here.
 */
package pagerbridge;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class IssuePagerJavaScriptInterfaceCreator {
    private final Provider<DispatcherProvider> dispatchersProvider;

    public IssuePagerJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider) {
        this.dispatchersProvider = dispatchersProvider;
    }

    public static IssuePagerJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider) {
        return new IssuePagerJavaScriptInterfaceCreator(dispatchersProvider);
    }
}
