/*
 * Dagger members injector for PurpleApplication, with one static setter for each of its eighteen
 * @Inject fields. Each setter stores the given value straight into its field. Kotlin lateinit
 * properties expose a backing field with the property's own visibility, which is why a plain Java
 * assignment reaches them. The setters do not depend on one another, so the order they run in does
 * not matter.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.config.PurpleDynamicConfigManager;
import com.raltalor.purple.android.core.startup.AppInitializationManager;
import com.raltalor.purple.android.installreferrer.InstallReferrerService;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.kiosk.PurpleKioskActionUrlHandler;
import com.raltalor.purple.android.plugin.PluginManager;
import com.raltalor.purple.android.push.PurplePushListener;
import com.raltalor.purple.android.push.PushManager;
import com.raltalor.purple.android.rating.RatingManager;
import com.raltalor.purple.android.resources.PurpleAppResourcesManager;
import com.raltalor.purple.android.status.AppStatusManager;
import com.raltalor.purple.android.tracking.TrackingManager;
import com.raltalor.purple.android.ui.WebViewLifecycleManager;

import deviceid.DeviceIdManager;

import environment.EnvironmentInfo;

import javax.inject.Provider;

import lifecycle.AppLifecycleService;

import presentation.PresenterManager;

public final class PurpleApplicationInjector {
    /**
     * Private so that no instance is ever made; only the static setters are used.
     */
    private PurpleApplicationInjector() {}

    /**
     * Null from Java is not rejected here; a lateinit field that holds null then reads as
     * uninitialized and throws when accessed.
     */
    public static void injectAppInitializationManager(PurpleApplication instance, AppInitializationManager appInitializationManager) {
        instance.appInitializationManager = appInitializationManager;
    }

    /**
     * Stores the provider itself, so no AppConfig exists until some caller invokes get on it.
     */
    public static void injectAppConfig(PurpleApplication instance, Provider<AppConfig> appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectAppLifecycleService(PurpleApplication instance, Provider<AppLifecycleService> appLifecycleService) {
        instance.appLifecycleService = appLifecycleService;
    }

    /**
     * onCreate calls get on this provider right after injection, so it must be set before
     * onCreate's initialize step.
     */
    public static void injectPurpleAppResourcesManager(PurpleApplication instance, Provider<PurpleAppResourcesManager> purpleAppResourcesManager) {
        instance.purpleAppResourcesManager = purpleAppResourcesManager;
    }

    public static void injectAppStatusManager(PurpleApplication instance, Provider<AppStatusManager> appStatusManager) {
        instance.appStatusManager = appStatusManager;
    }

    public static void injectDeviceIdManager(PurpleApplication instance, Provider<DeviceIdManager> deviceIdManager) {
        instance.deviceIdManager = deviceIdManager;
    }

    /**
     * onCreate also calls get on this provider and on the tracking provider, so both must be set
     * by then.
     */
    public static void injectKioskContext(PurpleApplication instance, Provider<KioskContext> kioskContext) {
        instance.kioskContext = kioskContext;
    }

    public static void injectEnvironmentInfo(PurpleApplication instance, Provider<EnvironmentInfo> environmentInfo) {
        instance.environmentInfo = environmentInfo;
    }

    public static void injectPresenterRegistry(PurpleApplication instance, Provider<PresenterManager> presenterRegistry) {
        instance.presenterRegistry = presenterRegistry;
    }

    public static void injectPushManager(PurpleApplication instance, Provider<PushManager> pushManager) {
        instance.pushManager = pushManager;
    }

    public static void injectTrackingManager(PurpleApplication instance, Provider<TrackingManager> trackingManager) {
        instance.trackingManager = trackingManager;
    }

    /**
     * From here on the setters take instances instead of providers, so each value already exists
     * when it is passed in.
     */
    public static void injectKioskActionUrlHandler(PurpleApplication instance, PurpleKioskActionUrlHandler kioskActionUrlHandler) {
        instance.kioskActionUrlHandler = kioskActionUrlHandler;
    }

    public static void injectPushListener(PurpleApplication instance, PurplePushListener pushListener) {
        instance.pushListener = pushListener;
    }

    public static void injectRatingManager(PurpleApplication instance, RatingManager ratingManager) {
        instance.ratingManager = ratingManager;
    }

    public static void injectDynamicConfigManager(PurpleApplication instance, PurpleDynamicConfigManager dynamicConfigManager) {
        instance.dynamicConfigManager = dynamicConfigManager;
    }

    public static void injectPluginManager(PurpleApplication instance, PluginManager pluginManager) {
        instance.pluginManager = pluginManager;
    }

    public static void injectInstallReferrerService(PurpleApplication instance, InstallReferrerService installReferrerService) {
        instance.installReferrerService = installReferrerService;
    }

    /**
     * Calling a setter twice just replaces the earlier value; nothing is checked or released.
     */
    public static void injectWebViewLifecycleManager(PurpleApplication instance, WebViewLifecycleManager webViewLifecycleManager) {
        instance.webViewLifecycleManager = webViewLifecycleManager;
    }
}
