/*
 * Keeps unresolved providers of a DispatcherProvider and a CoroutineScope; create only forwards to
 * the constructor, and neither provider is asked for its value here.
 */
package lifecyclebridge;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleJavaScriptInterfaceCreator {
    private final Provider<DispatcherProvider> dispatchersProvider;
    /**
     * Held as a provider, so which CoroutineScope is used is settled only when something calls
     * get() on it.
     */
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public LifecycleJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static LifecycleJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new LifecycleJavaScriptInterfaceCreator(dispatchersProvider, coroutineScopeProvider);
    }
}
