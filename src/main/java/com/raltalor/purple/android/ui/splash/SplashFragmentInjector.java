/*
 * Static setters, one for each of the splash fragment's eleven injected fields, each writing its
 * argument straight into the matching field. The setters are independent, so their order does not
 * matter, but each must run before the fragment reads that field, since the fields are lateinit
 * and throw when read unset. The class has no instances.
 */
package com.raltalor.purple.android.ui.splash;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.consent.ConsentManagementPlatform;
import com.raltalor.purple.android.core.startup.AppInitializationManager;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.resources.PurpleAppResourcesManager;
import com.raltalor.purple.android.status.AppStatusChecker;
import com.raltalor.purple.android.status.AppStatusManager;

import endpoints.EndpointConfig;

import onboarding.OnboardingManager;

public final class SplashFragmentInjector {
    private SplashFragmentInjector() {}

    /**
     * Assigns the backing field that lateinit exposes to Java directly, bypassing any Kotlin
     * setter; a null passed here leaves the property reading as uninitialized.
     */
    public static void injectAppStatusManager(SplashFragment instance, AppStatusManager appStatusManager) {
        instance.appStatusManager = appStatusManager;
    }

    public static void injectActionUrlManager(SplashFragment instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    public static void injectAppConfig(SplashFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectPurpleAppResourcesManager(SplashFragment instance, PurpleAppResourcesManager purpleAppResourcesManager) {
        instance.purpleAppResourcesManager = purpleAppResourcesManager;
    }

    public static void injectKioskContext(SplashFragment instance, KioskContext kioskContext) {
        instance.kioskContext = kioskContext;
    }

    public static void injectAppStatusChecker(SplashFragment instance, AppStatusChecker appStatusChecker) {
        instance.appStatusChecker = appStatusChecker;
    }

    /**
     * The same initialization manager type the error dialog receives, here set on the splash
     * fragment instance.
     */
    public static void injectAppInitializationManager(SplashFragment instance, AppInitializationManager appInitializationManager) {
        instance.appInitializationManager = appInitializationManager;
    }

    public static void injectConsentManagementPlatform(SplashFragment instance, ConsentManagementPlatform consentManagementPlatform) {
        instance.consentManagementPlatform = consentManagementPlatform;
    }

    public static void injectOnboardingManager(SplashFragment instance, OnboardingManager onboardingManager) {
        instance.onboardingManager = onboardingManager;
    }

    public static void injectEntitlementManager(SplashFragment instance, EntitlementManager entitlementManager) {
        instance.entitlementManager = entitlementManager;
    }

    /**
     * EndpointConfig and OnboardingManager come from packages outside the app's namespace, but are
     * set the same way as the rest.
     */
    public static void injectEndpointConfig(SplashFragment instance, EndpointConfig endpointConfig) {
        instance.endpointConfig = endpointConfig;
    }
}
