/*
 * The class wraps one EntitlementLoginViewModelCreator. Its create method puts a single new
 * instance into an InstanceFactory, a Provider that returns that same instance on every get().
 */
package com.raltalor.purple.android.ui.entitlement;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EntitlementLoginViewModelFactoryImpl implements EntitlementLoginViewModelFactory {
    private final EntitlementLoginViewModelCreator creator;

    /**
     * The constructor is package-private, so code outside this package obtains instances only
     * through create.
     */
    EntitlementLoginViewModelFactoryImpl(EntitlementLoginViewModelCreator creator) {
        this.creator = creator;
    }

    public static Provider<EntitlementLoginViewModelFactory> create(EntitlementLoginViewModelCreator creator) {
        return InstanceFactory.create(new EntitlementLoginViewModelFactoryImpl(creator));
    }
}
