/*
 * These static setters fill AppMenuFragment's four injected properties, each writing one backing
 * field directly. The calls can come in any order, but each must precede the first read of its
 * property, and a null argument leaves the lateinit property unset.
 */
package com.raltalor.purple.android.ui.menu;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.menu.MenuManager;
import com.raltalor.purple.android.resources.PurpleAppResourcesManager;

import storytelling.ViewModelFactory;

public final class AppMenuFragmentInjector {
    private AppMenuFragmentInjector() {}

    public static void injectAppMenuManager(AppMenuFragment instance, MenuManager appMenuManager) {
        instance.appMenuManager = appMenuManager;
    }

    public static void injectPurpleAppResourcesManager(AppMenuFragment instance, PurpleAppResourcesManager purpleAppResourcesManager) {
        instance.purpleAppResourcesManager = purpleAppResourcesManager;
    }

    public static void injectActionUrlManager(AppMenuFragment instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    /**
     * The generic argument is erased at run time, so the ViewModelFactory type is checked only
     * when this code is compiled.
     */
    public static void injectViewModelFactory(AppMenuFragment instance, ViewModelFactory<AppMenuFragmentViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
