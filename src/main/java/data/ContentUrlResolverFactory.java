/*
 * Each get resolves a CatalogContentUrlResolver and passes it to
 * CatalogModule.provideContentUrlResolver, typed as the ContentUrlResolver interface.
 */
package data;

import com.raltalor.purple.android.kiosk.CatalogModule;

import content.ContentUrlResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentUrlResolverFactory {
    public static Factory<ContentUrlResolver> create(CatalogModule module, Provider<CatalogContentUrlResolver> catalogContentUrlResolverProvider) {
        return () -> module.provideContentUrlResolver(catalogContentUrlResolverProvider.get());
    }
}
