/*
 * Each get resolves the repository, endpoint configuration and authorizer providers and builds a
 * new CatalogContentUrlResolver. ContentUrlResolverFactory then exposes that object as a
 * ContentUrlResolver.
 */
package data;

import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;

import dagger.internal.Factory;

import endpoints.EndpointConfig;

import javax.inject.Provider;

public final class CatalogContentUrlResolverFactory {
    public static Factory<CatalogContentUrlResolver> create(Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<ContentAuthorizer> contentAuthorizerProvider) {
        return () -> new CatalogContentUrlResolver(graphQLCatalogRepositoryProvider.get(), endpointConfigProvider.get(), contentAuthorizerProvider.get());
    }
}
