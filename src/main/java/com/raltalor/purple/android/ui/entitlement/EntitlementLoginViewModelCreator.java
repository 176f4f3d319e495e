/*
 * The class holds providers for an endpoint config, a kiosk manager and an entitlement manager. It
 * keeps the providers themselves rather than their values, so building a creator resolves no
 * dependency. The static create is a shorthand for the public constructor.
 */
package com.raltalor.purple.android.ui.entitlement;

import com.raltalor.purple.android.entitlement.EntitlementManager;

import data.KioskManager;

import endpoints.EndpointConfig;

import javax.inject.Provider;

public final class EntitlementLoginViewModelCreator {
    private final Provider<EndpointConfig> endpointConfigProvider;
    private final Provider<KioskManager> kioskManagerProvider;
    private final Provider<EntitlementManager> entitlementManagerProvider;

    /**
     * The constructor stores the providers as given and performs no null checks.
     */
    public EntitlementLoginViewModelCreator(Provider<EndpointConfig> endpointConfigProvider, Provider<KioskManager> kioskManagerProvider, Provider<EntitlementManager> entitlementManagerProvider) {
        this.endpointConfigProvider = endpointConfigProvider;
        this.kioskManagerProvider = kioskManagerProvider;
        this.entitlementManagerProvider = entitlementManagerProvider;
    }

    /**
     * This method is equivalent to calling the constructor, and each call returns a new creator.
     */
    public static EntitlementLoginViewModelCreator create(Provider<EndpointConfig> endpointConfigProvider, Provider<KioskManager> kioskManagerProvider, Provider<EntitlementManager> entitlementManagerProvider) {
        return new EntitlementLoginViewModelCreator(endpointConfigProvider, kioskManagerProvider, entitlementManagerProvider);
    }
}
