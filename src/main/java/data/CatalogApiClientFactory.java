/*
 * Each get resolves the Application, endpoint, device id, entitlement and subscription code
 * dependencies, then asks CatalogModule to build the CatalogApiClient.
 */
package data;

import accounts.AccountService;

import android.app.Application;

import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.CatalogModule;

import dagger.internal.Factory;

import deviceid.DeviceIdManager;

import endpoints.EndpointConfig;

import graphql.CatalogApiClient;

import javax.inject.Provider;

import purchases.SubscriptionCodesManager;

public final class CatalogApiClientFactory {
    public static Factory<CatalogApiClient> create(CatalogModule module, Provider<Application> applicationProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider, Provider<AccountService> accountServiceProvider) {
        // The account service goes in as its Provider, not a resolved instance, so the client
        // decides when to resolve it.
        return () -> module.provideCatalogApiClient(applicationProvider.get(), endpointConfigProvider.get(), deviceIdManagerProvider.get(), entitlementManagerProvider.get(), subscriptionCodesManagerProvider.get(), accountServiceProvider);
    }
}
