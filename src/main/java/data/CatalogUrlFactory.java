/*
 * Each get resolves the endpoint configuration and asks CatalogModule.provideCatalogUrl for the
 * catalog's HttpUrl.
 */
package data;

import com.raltalor.purple.android.kiosk.CatalogModule;

import dagger.internal.Factory;

import endpoints.EndpointConfig;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class CatalogUrlFactory {
    public static Factory<HttpUrl> create(CatalogModule module, Provider<EndpointConfig> endpointConfigProvider) {
        return () -> module.provideCatalogUrl(endpointConfigProvider.get());
    }
}
