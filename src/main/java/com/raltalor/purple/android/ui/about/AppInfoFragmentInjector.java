/*
 * These static setters fill AppInfoFragment's three injected properties, one backing field per
 * method. Each must run before its property is first read, and a null argument leaves the lateinit
 * property unset so that a read throws.
 */
package com.raltalor.purple.android.ui.about;

import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.menu.MenuManager;

import presentation.PresenterManager;

public final class AppInfoFragmentInjector {
    private AppInfoFragmentInjector() {}

    public static void injectKioskContext(AppInfoFragment instance, KioskContext kioskContext) {
        instance.kioskContext = kioskContext;
    }

    public static void injectPresenterRegistry(AppInfoFragment instance, PresenterManager presenterRegistry) {
        instance.presenterRegistry = presenterRegistry;
    }

    public static void injectAppMenuManager(AppInfoFragment instance, MenuManager appMenuManager) {
        instance.appMenuManager = appMenuManager;
    }
}
