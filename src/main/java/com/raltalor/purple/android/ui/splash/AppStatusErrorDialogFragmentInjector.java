/*
 * Sets the error dialog fragment's initialization manager through a static call; the class cannot
 * be instantiated, so all use goes through this setter.
 */
package com.raltalor.purple.android.ui.splash;

import com.raltalor.purple.android.core.startup.AppInitializationManager;

public final class AppStatusErrorDialogFragmentInjector {
    private AppStatusErrorDialogFragmentInjector() {}

    public static void injectAppInitializationManager(AppStatusErrorDialogFragment instance, AppInitializationManager appInitializationManager) {
        instance.appInitializationManager = appInitializationManager;
    }
}
