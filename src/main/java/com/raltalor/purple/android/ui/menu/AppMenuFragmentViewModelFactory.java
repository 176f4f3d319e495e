/*
 * Each get() of the returned Factory builds a new AppMenuFragmentViewModel from the menu manager
 * provider's value at that moment.
 */
package com.raltalor.purple.android.ui.menu;

import com.raltalor.purple.android.menu.MenuManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMenuFragmentViewModelFactory {
    public static Factory<AppMenuFragmentViewModel> create(Provider<MenuManager> appMenuManagerProvider) {
        return () -> new AppMenuFragmentViewModel(appMenuManagerProvider.get());
    }
}
