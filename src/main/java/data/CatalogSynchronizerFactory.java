/*
 * Each get resolves the GraphQLCatalogSynchronizer and hands it to
 * CatalogModule.provideCatalogSynchronizer, which returns it as a CatalogSynchronizer.
 */
package data;

import com.raltalor.purple.android.catalog.CatalogSynchronizer;
import com.raltalor.purple.android.catalog.GraphQLCatalogSynchronizer;
import com.raltalor.purple.android.kiosk.CatalogModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogSynchronizerFactory {
    public static Factory<CatalogSynchronizer> create(CatalogModule module, Provider<GraphQLCatalogSynchronizer> graphQLCatalogSynchronizerProvider) {
        return () -> module.provideCatalogSynchronizer(graphQLCatalogSynchronizerProvider.get());
    }
}
