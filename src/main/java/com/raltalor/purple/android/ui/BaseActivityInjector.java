/*
 * These static setters fill BaseActivity's seven injected properties, one property per method.
 * Each writes the property's backing field straight from Java, so no Kotlin null check runs, and a
 * null argument leaves the property unset so that a later read throws
 * UninitializedPropertyAccessException. The methods touch distinct fields, so their call order
 * does not matter, but each must run before the property it sets is first read, and a repeat call
 * replaces the earlier value.
 */
package com.raltalor.purple.android.ui;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.resources.PurpleAppResourcesManager;
import com.raltalor.purple.android.status.AppStatusChecker;
import com.raltalor.purple.android.status.AppStatusManager;
import com.raltalor.purple.android.tracking.TrackingManager;

public final class BaseActivityInjector {
    /**
     * The constructor is private so the class cannot be instantiated and only groups static
     * methods.
     */
    private BaseActivityInjector() {}

    public static void injectAppStatusManager(BaseActivity instance, AppStatusManager appStatusManager) {
        instance.appStatusManager = appStatusManager;
    }

    public static void injectActionUrlManager(BaseActivity instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    public static void injectAppConfig(BaseActivity instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectTrackingManager(BaseActivity instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void injectPurpleAppResourcesManager(BaseActivity instance, PurpleAppResourcesManager purpleAppResourcesManager) {
        instance.purpleAppResourcesManager = purpleAppResourcesManager;
    }

    public static void injectKioskContext(BaseActivity instance, KioskContext kioskContext) {
        instance.kioskContext = kioskContext;
    }

    public static void injectAppStatusChecker(BaseActivity instance, AppStatusChecker appStatusChecker) {
        instance.appStatusChecker = appStatusChecker;
    }
}
