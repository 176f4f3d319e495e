/*
 * Each get() constructs a new CatalogSubscriptionCodesManager from the app properties, the
 * tracking manager and the catalog repository provider.
 */
package purchases;

import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.kiosk.purchases.CatalogSubscriptionCodesManager;
import com.raltalor.purple.android.tracking.TrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

public final class CatalogSubscriptionCodesManagerFactory {
    public static Factory<CatalogSubscriptionCodesManager> create(Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<AppProperties> appPropertiesProvider, Provider<TrackingManager> trackingManagerProvider) {
        // The repository goes in as its provider rather than as a resolved value, so this get()
        // does not resolve it; that is left to the manager.
        return () -> new CatalogSubscriptionCodesManager(graphQLCatalogRepositoryProvider, appPropertiesProvider.get(), trackingManagerProvider.get());
    }
}
