/*
 * Keeps unresolved providers of dispatchers, the EntitlementManager and the KioskManager in final
 * fields set once by the constructor. Nothing is built when this object is made; each service is
 * resolved only when get() is called on its field. create() is a static route to the constructor
 * with the same argument order.
 */
package entitlementbridge;

import com.raltalor.purple.android.entitlement.EntitlementManager;

import data.KioskManager;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class EntitlementJavaScriptInterfaceCreator {
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<EntitlementManager> entitlementManagerProvider;
    private final Provider<KioskManager> kioskManagerProvider;

    public EntitlementJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<KioskManager> kioskManagerProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.entitlementManagerProvider = entitlementManagerProvider;
        this.kioskManagerProvider = kioskManagerProvider;
    }

    public static EntitlementJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<KioskManager> kioskManagerProvider) {
        return new EntitlementJavaScriptInterfaceCreator(dispatchersProvider, entitlementManagerProvider, kioskManagerProvider);
    }
}
