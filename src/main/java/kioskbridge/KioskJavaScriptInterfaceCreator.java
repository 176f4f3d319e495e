/*
 * Holds ten unresolved providers: dispatchers, catalog repository, kiosk, issue content,
 * purchases, subscription codes, entitlements, issue cleanup, connectivity and accounts. Nothing
 * here calls get() on any of them, so creating this holder builds none of those services. The
 * static create and the public constructor take the same arguments in the same order and give the
 * same result.
 */
package kioskbridge;

import accounts.AccountService;

import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.IssueContentManager;

import data.IssueCleanupManager;
import data.KioskManager;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import purchases.PurchasesManager;
import purchases.SubscriptionCodesManager;

public final class KioskJavaScriptInterfaceCreator {
    /**
     * The lifecycle, issue pager and purchase creators each hold a provider of this same
     * DispatcherProvider type.
     */
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider;
    private final Provider<KioskManager> kioskManagerProvider;
    private final Provider<IssueContentManager> issueContentManagerProvider;
    /**
     * Purchases, subscription codes, connectivity and dispatchers are the four provider types this
     * holder shares with PurchaseJavaScriptInterfaceCreator, so a change to any of those types
     * touches both classes.
     */
    private final Provider<PurchasesManager> purchasesManagerProvider;
    private final Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider;
    private final Provider<EntitlementManager> entitlementManagerProvider;
    private final Provider<IssueCleanupManager> issueCleanupManagerProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<AccountService> accountServiceProvider;

    /**
     * Every parameter is a Provider of a different type, so passing two in the wrong order fails
     * to compile instead of storing one service in another's field.
     */
    public KioskJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<KioskManager> kioskManagerProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<PurchasesManager> purchasesManagerProvider, Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<IssueCleanupManager> issueCleanupManagerProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<AccountService> accountServiceProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.graphQLCatalogRepositoryProvider = graphQLCatalogRepositoryProvider;
        this.kioskManagerProvider = kioskManagerProvider;
        this.issueContentManagerProvider = issueContentManagerProvider;
        this.purchasesManagerProvider = purchasesManagerProvider;
        this.subscriptionCodesManagerProvider = subscriptionCodesManagerProvider;
        this.entitlementManagerProvider = entitlementManagerProvider;
        this.issueCleanupManagerProvider = issueCleanupManagerProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.accountServiceProvider = accountServiceProvider;
    }

    /**
     * Only forwards to the constructor, so a holder built through create gets no caching or checks
     * beyond what the constructor does.
     */
    public static KioskJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<KioskManager> kioskManagerProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<PurchasesManager> purchasesManagerProvider, Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<IssueCleanupManager> issueCleanupManagerProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<AccountService> accountServiceProvider) {
        return new KioskJavaScriptInterfaceCreator(dispatchersProvider, graphQLCatalogRepositoryProvider, kioskManagerProvider, issueContentManagerProvider, purchasesManagerProvider, subscriptionCodesManagerProvider, entitlementManagerProvider, issueCleanupManagerProvider, connectivityMonitorProvider, accountServiceProvider);
    }
}
