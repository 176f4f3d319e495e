/*
 * Builds a factory that hands the catalog module the repository's collaborators on each get() and
 * returns the GraphQLCatalogRepository the module makes. Seven providers are resolved left to
 * right, in argument order, before the module is called. Any provider that throws stops the build
 * before the module runs.
 */
package data;

import android.app.Application;

import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase;
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.CatalogModule;
import com.raltalor.purple.android.kiosk.IssueContentManager;

import dagger.internal.Factory;

import graphql.CatalogApiClient;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class GraphQLCatalogRepositoryFactory {
    public static Factory<GraphQLCatalogRepository> create(CatalogModule module, Provider<Application> applicationProvider, Provider<HttpUrl> catalogUrlProvider, Provider<CatalogApiClient> catalogApiClientProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CatalogDatabase> catalogDatabaseProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        // The IssueContentManager provider is passed itself, not its value. Building the
        // repository therefore builds no IssueContentManager; one is resolved only when the
        // repository calls get() on it.
        return () -> module.provideGraphQLCatalogRepository(applicationProvider.get(), catalogUrlProvider.get(), catalogApiClientProvider.get(), okHttpClientProvider.get(), catalogDatabaseProvider.get(), entitlementManagerProvider.get(), issueContentManagerProvider, coroutineScopeProvider.get());
    }
}
