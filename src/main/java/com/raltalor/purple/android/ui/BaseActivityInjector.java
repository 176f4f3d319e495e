package com.raltalor.purple.android.ui;

import com.raltalor.purple.android.MainActivity;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.resources.PurpleAppResourcesManager;
import com.raltalor.purple.android.status.AppStatusChecker;
import com.raltalor.purple.android.status.AppStatusManager;
import com.raltalor.purple.android.tracking.TrackingManager;

public final class BaseActivityInjector {
    private BaseActivityInjector() {}

    public static void injectAppStatusManager(MainActivity instance, AppStatusManager appStatusManager) {
        instance.appStatusManager = appStatusManager;
    }

    public static void injectActionUrlManager(MainActivity instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    public static void injectAppConfig(MainActivity instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectTrackingManager(MainActivity instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void injectPurpleAppResourcesManager(MainActivity instance, PurpleAppResourcesManager purpleAppResourcesManager) {
        instance.purpleAppResourcesManager = purpleAppResourcesManager;
    }

    public static void injectKioskContext(MainActivity instance, KioskContext kioskContext) {
        instance.kioskContext = kioskContext;
    }

    public static void injectAppStatusChecker(MainActivity instance, AppStatusChecker appStatusChecker) {
        instance.appStatusChecker = appStatusChecker;
    }
}
