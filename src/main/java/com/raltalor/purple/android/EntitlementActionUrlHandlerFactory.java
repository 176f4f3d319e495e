/*
 * Builds a new EntitlementActionUrlHandler on each get(), resolving all eight providers at that
 * moment and passing their values in the constructor's order, MainActivity first. Because the
 * handler keeps that activity as a property, each handler belongs to the activity it was built
 * with; MainActivity receives one through injectEntitlementActionUrlHandler.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.tracking.TrackingManager;

import dagger.internal.Factory;

import data.KioskManager;

import dispatchers.DispatcherProvider;

import endpoints.EndpointConfig;

import http.RequestHeaders;

import javax.inject.Provider;

public final class EntitlementActionUrlHandlerFactory {
    public static Factory<EntitlementActionUrlHandler> create(Provider<MainActivity> mainActivityProvider, Provider<ActionUrlManager> actionUrlManagerProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<KioskManager> kioskManagerProvider, Provider<TrackingManager> trackingManagerProvider, Provider<RequestHeaders> requestHeadersProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new EntitlementActionUrlHandler(mainActivityProvider.get(), actionUrlManagerProvider.get(), endpointConfigProvider.get(), entitlementManagerProvider.get(), kioskManagerProvider.get(), trackingManagerProvider.get(), requestHeadersProvider.get(), dispatchersProvider.get());
    }
}
