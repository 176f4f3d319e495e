/*
 * Binds MenuManager to PurpleAppMenuManager. get() delegates to that class's provider and returns
 * its instance typed as the interface, with the scoping unchanged.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.menu.MenuManager;
import com.raltalor.purple.android.menu.PurpleAppMenuManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMenuManagerFactory {
    public static Factory<MenuManager> create(Provider<PurpleAppMenuManager> purpleAppMenuManagerProvider) {
        return () -> purpleAppMenuManagerProvider.get();
    }
}
