/*
 * Each get() resolves seven providers and passes the results to the purchase module's
 * provideCatalogPurchasesManager, which decides what is returned.
 */
package purchases;

import android.app.Application;

import billing.BillingConnection;

import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.purchases.CatalogPurchasesManager;
import com.raltalor.purple.android.kiosk.purchases.PurplePurchaseModule;
import com.raltalor.purple.android.tracking.TrackingManager;

import dagger.internal.Factory;

import endpoints.EndpointConfig;

import javax.inject.Provider;

import properties.AppProperties;

public final class CatalogPurchasesManagerFactory {
    public static Factory<CatalogPurchasesManager> create(PurplePurchaseModule module, Provider<Application> applicationProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<BillingConnection> billingConnectionProvider, Provider<AppProperties> appPropertiesProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<TrackingManager> trackingManagerProvider) {
        // Java evaluates these arguments left to right, so if one provider throws, the later ones
        // are not asked and the module is not called; nothing is resolved before get().
        return () -> module.provideCatalogPurchasesManager(applicationProvider.get(), endpointConfigProvider.get(), graphQLCatalogRepositoryProvider.get(), billingConnectionProvider.get(), appPropertiesProvider.get(), entitlementManagerProvider.get(), trackingManagerProvider.get());
    }
}
