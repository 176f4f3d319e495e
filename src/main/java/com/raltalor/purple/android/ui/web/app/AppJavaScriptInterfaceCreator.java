/*
 * Holds three providers, for the dispatchers, the connectivity monitor and the action URL manager,
 * without calling any of them; create is a static shortcut for the constructor.
 */
package com.raltalor.purple.android.ui.web.app;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class AppJavaScriptInterfaceCreator {
    /**
     * Providers rather than instances are kept, so each dependency is resolved only when get is
     * called, and may differ between calls if its provider builds new ones.
     */
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<ActionUrlManager> actionUrlManagerProvider;

    public AppJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ActionUrlManager> actionUrlManagerProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.actionUrlManagerProvider = actionUrlManagerProvider;
    }

    /**
     * Equivalent to the constructor, argument for argument.
     */
    public static AppJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ActionUrlManager> actionUrlManagerProvider) {
        return new AppJavaScriptInterfaceCreator(dispatchersProvider, connectivityMonitorProvider, actionUrlManagerProvider);
    }
}
