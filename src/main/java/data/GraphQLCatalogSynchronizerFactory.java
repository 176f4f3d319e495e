/*
 * Builds a factory whose every get() resolves nine providers, in argument order, and asks the
 * catalog module for a GraphQLCatalogSynchronizer built from them. Unlike the repository's
 * factory, this one resolves the IssueContentManager at once, so building a synchronizer also
 * builds or fetches that manager. No instance is cached here; every get() calls the module again.
 */
package data;

import android.app.Application;

import com.raltalor.purple.android.bookmarks.BookmarkManager;
import com.raltalor.purple.android.catalog.GraphQLCatalogSynchronizer;
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase;
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;
import com.raltalor.purple.android.kiosk.CatalogModule;
import com.raltalor.purple.android.kiosk.IssueContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

import purchases.PurchasesManager;

public final class GraphQLCatalogSynchronizerFactory {
    public static Factory<GraphQLCatalogSynchronizer> create(CatalogModule module, Provider<Application> applicationProvider, Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider, Provider<PurchasesManager> purchasesManagerProvider, Provider<KioskManager> kioskManagerProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<IssueCleanupManager> issueCleanupManagerProvider, Provider<CatalogDatabase> catalogDatabaseProvider, Provider<AppProperties> appPropertiesProvider, Provider<BookmarkManager> bookmarkManagerProvider) {
        return () -> module.provideGraphQLCatalogSynchronizer(applicationProvider.get(), graphQLCatalogRepositoryProvider.get(), purchasesManagerProvider.get(), kioskManagerProvider.get(), issueContentManagerProvider.get(), issueCleanupManagerProvider.get(), catalogDatabaseProvider.get(), appPropertiesProvider.get(), bookmarkManagerProvider.get());
    }
}
