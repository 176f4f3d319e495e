/*
 * Keeps the given NavigationHelperCreator; create() wraps one new instance in Dagger's
 * InstanceFactory, a Provider that returns that same object on every get().
 */
package com.raltalor.purple.android;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NavigationHelperFactoryImpl implements NavigationHelperFactory {
    private final NavigationHelperCreator creator;

    NavigationHelperFactoryImpl(NavigationHelperCreator creator) {
        this.creator = creator;
    }

    public static Provider<NavigationHelperFactory> create(NavigationHelperCreator creator) {
        return InstanceFactory.create(new NavigationHelperFactoryImpl(creator));
    }
}
