/*
 * Static setters that fill the splash dialog's two injected fields, one per call; they are
 * independent, so any order works, but both must run before either field is read.
 */
package com.raltalor.purple.android.ui.splash;

import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.status.AppStatusManager;

public final class SplashDialogInjector {
    private SplashDialogInjector() {}

    public static void injectAppStatusManager(SplashDialogFragment instance, AppStatusManager appStatusManager) {
        instance.appStatusManager = appStatusManager;
    }

    public static void injectAppConfig(SplashDialogFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }
}
