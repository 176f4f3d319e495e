/*
 * Dagger factory for PurpleEntitlementManager: create takes one provider per constructor
 * parameter, in the constructor's order, and returns a Factory whose get() builds a new manager
 * each time.
 */
package com.raltalor.purple.android.entitlement;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.tracking.TrackingManager;

import dagger.internal.Factory;

import endpoints.EndpointConfig;

import environment.EnvironmentInfo;

import http.RequestHeaders;

import javax.inject.Provider;

import properties.AppProperties;

import retrofit2.Retrofit;

public final class PurpleEntitlementManagerFactory {
    public static Factory<PurpleEntitlementManager> create(Provider<EndpointConfig> endpointConfigProvider, Provider<AppProperties> appPropertiesProvider, Provider<Retrofit> retrofitProvider, Provider<EntitlementApi> entitlementApiProvider, Provider<TrackingManager> trackingManagerProvider, Provider<UserManager> userManagerProvider, Provider<EnvironmentInfo> environmentInfoProvider, Provider<RequestHeaders> requestHeadersProvider, Provider<ActionUrlManager> actionUrlManagerProvider) {
        // All nine providers are read inside the lambda, on each get(), and not when create runs;
        // the Retrofit provider supplies the constructor's entitlementRetrofit.
        return () -> new PurpleEntitlementManager(endpointConfigProvider.get(), appPropertiesProvider.get(), retrofitProvider.get(), entitlementApiProvider.get(), trackingManagerProvider.get(), userManagerProvider.get(), environmentInfoProvider.get(), requestHeadersProvider.get(), actionUrlManagerProvider.get());
    }
}
