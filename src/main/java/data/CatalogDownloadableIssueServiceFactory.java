/*
 * Each get resolves the GraphQL catalog repository and the dispatchers, then builds a new
 * CatalogDownloadableIssueService from them in that order.
 */
package data;

import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.kiosk.CatalogDownloadableIssueService;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class CatalogDownloadableIssueServiceFactory {
    public static Factory<CatalogDownloadableIssueService> create(Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new CatalogDownloadableIssueService(graphQLCatalogRepositoryProvider.get(), dispatchersProvider.get());
    }
}
