/*
 * Supplies DefaultKioskManager instances. The static create stores thirteen providers in the
 * returned lambda and resolves none of them until get is called. Each get then resolves every
 * provider and builds a new manager.
 */
package data;

import accounts.AccountService;

import android.app.Application;

import com.raltalor.purple.android.bookmarks.ReadingProgressStore;
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.DefaultKioskManager;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.tracking.TrackingManager;

import content.DownloadableIssueService;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import lifecycle.AppLifecycleService;

import properties.AppProperties;

import purchases.PurchasesManager;
import purchases.SubscriptionCodesManager;

public final class DefaultKioskManagerFactory {
    /**
     * Nothing is resolved here. The providers are captured by the lambda and read only when the
     * returned Factory's get runs.
     */
    public static Factory<DefaultKioskManager> create(Provider<AccountService> accountServiceProvider, Provider<PurchasesManager> purchasesManagerProvider, Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider, Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<AppLifecycleService> appLifecycleServiceProvider, Provider<Application> applicationProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<ReadingProgressStore> readingProgressStoreProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<TrackingManager> trackingManagerProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<AppProperties> appPropertiesProvider) {
        // Arguments are positional, so their order must match the DefaultKioskManager constructor
        // exactly. Java evaluates them left to right, so the account service is resolved first and
        // the app properties last.
        return () -> new DefaultKioskManager(accountServiceProvider.get(), purchasesManagerProvider.get(), subscriptionCodesManagerProvider.get(), graphQLCatalogRepositoryProvider.get(), appLifecycleServiceProvider.get(), applicationProvider.get(), issueContentManagerProvider.get(), entitlementManagerProvider.get(), readingProgressStoreProvider.get(), downloadableIssueServiceProvider.get(), trackingManagerProvider.get(), dispatchersProvider.get(), appPropertiesProvider.get());
    }
}
