/*
 * Sets each of MainActivity's @Inject fields from outside the class: one static method per field
 * assigns the given value to that instance. Kotlin exposes the backing field of a public lateinit
 * property, so plain field assignment works and no setter runs. These methods only store their
 * value, without null checks; a field read in the activity before its method has run throws
 * UninitializedPropertyAccessException.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.actionurls.PurpleAppActionUrlHandler;
import com.raltalor.purple.android.config.AppSettings;
import com.raltalor.purple.android.entitlement.EntitlementManager;
import com.raltalor.purple.android.installreferrer.InstallReferrerService;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.push.PushManager;
import com.raltalor.purple.android.rating.RatingManager;

import dispatchers.DispatcherProvider;

import endpoints.EndpointConfig;

import firebase.ApplicationDependencies;

import identity.AppIdentity;

import properties.AppProperties;

public final class MainActivityInjector {
    /**
     * Private so the class only serves its static methods.
     */
    private MainActivityInjector() {}

    public static void injectAppActionUrlHandler(MainActivity instance, PurpleAppActionUrlHandler appActionUrlHandler) {
        instance.appActionUrlHandler = appActionUrlHandler;
    }

    /**
     * The instance stored here is the one onCreate adds to the action URL manager and onDestroy
     * removes, so it must be set before onCreate reaches that step.
     */
    public static void injectNavigationActionUrlHandler(MainActivity instance, NavigationActionUrlHandler navigationActionUrlHandler) {
        instance.navigationActionUrlHandler = navigationActionUrlHandler;
    }

    /**
     * Stored as given; EntitlementActionUrlHandlerFactory builds a new handler per get().
     */
    public static void injectEntitlementActionUrlHandler(MainActivity instance, EntitlementActionUrlHandler entitlementActionUrlHandler) {
        instance.entitlementActionUrlHandler = entitlementActionUrlHandler;
    }

    public static void injectDispatchers(MainActivity instance, DispatcherProvider dispatchers) {
        instance.dispatchers = dispatchers;
    }

    public static void injectNavigationHelperFactory(MainActivity instance, NavigationHelperFactory navigationHelperFactory) {
        instance.navigationHelperFactory = navigationHelperFactory;
    }

    public static void injectIssueContentManager(MainActivity instance, IssueContentManager issueContentManager) {
        instance.issueContentManager = issueContentManager;
    }

    public static void injectEntitlementManager(MainActivity instance, EntitlementManager entitlementManager) {
        instance.entitlementManager = entitlementManager;
    }

    public static void injectEndpointConfig(MainActivity instance, EndpointConfig endpointConfig) {
        instance.endpointConfig = endpointConfig;
    }

    public static void injectAppSettings(MainActivity instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectAppIdentity(MainActivity instance, AppIdentity appIdentity) {
        instance.appIdentity = appIdentity;
    }

    public static void injectInstallReferrerService(MainActivity instance, InstallReferrerService installReferrerService) {
        instance.installReferrerService = installReferrerService;
    }

    /**
     * onCreate reads appProperties to pick the start screen, so this must have run by then.
     */
    public static void injectAppProperties(MainActivity instance, AppProperties appProperties) {
        instance.appProperties = appProperties;
    }

    public static void injectApplicationDependencies(MainActivity instance, ApplicationDependencies applicationDependencies) {
        instance.applicationDependencies = applicationDependencies;
    }

    public static void injectRatingManager(MainActivity instance, RatingManager ratingManager) {
        instance.ratingManager = ratingManager;
    }

    public static void injectPushManager(MainActivity instance, PushManager pushManager) {
        instance.pushManager = pushManager;
    }
}
