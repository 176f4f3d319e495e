/*
 * Keeps unresolved providers of dispatchers, purchases, subscription codes and connectivity.
 * Nothing here calls get(), so none of these services is built when the holder is.
 * KioskJavaScriptInterfaceCreator holds the same four provider types.
 */
package purchasebridge;

import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import purchases.PurchasesManager;
import purchases.SubscriptionCodesManager;

public final class PurchaseJavaScriptInterfaceCreator {
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<PurchasesManager> purchasesManagerProvider;
    private final Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * Each parameter has a distinct Provider type, so arguments in the wrong order fail to compile
     * rather than crossing fields.
     */
    public PurchaseJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<PurchasesManager> purchasesManagerProvider, Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.purchasesManagerProvider = purchasesManagerProvider;
        this.subscriptionCodesManagerProvider = subscriptionCodesManagerProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
    }

    /**
     * Forwards to the constructor with the arguments in the same order and adds nothing of its
     * own.
     */
    public static PurchaseJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<PurchasesManager> purchasesManagerProvider, Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
        return new PurchaseJavaScriptInterfaceCreator(dispatchersProvider, purchasesManagerProvider, subscriptionCodesManagerProvider, connectivityMonitorProvider);
    }
}
