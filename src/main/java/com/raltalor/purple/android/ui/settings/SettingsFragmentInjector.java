/*
 * These static setters fill SettingsFragment's six injected properties, each writing one backing
 * field directly from Java. Because SettingsFragment assigns none of its properties itself, each
 * setter here must run before its property is first read. A null argument leaves the property
 * unset, so a read throws UninitializedPropertyAccessException.
 */
package com.raltalor.purple.android.ui.settings;

import com.raltalor.purple.android.cmp.ConsentManagementPlatformFactory;
import com.raltalor.purple.android.config.AppConfig;
import com.raltalor.purple.android.menu.MenuManager;
import com.raltalor.purple.android.tracking.TrackingManager;

import content.StorageLocationManager;

import data.IssueCleanupManager;

public final class SettingsFragmentInjector {
    /**
     * The constructor is private because the class only groups static methods.
     */
    private SettingsFragmentInjector() {}

    public static void injectStorageLocationManager(SettingsFragment instance, StorageLocationManager storageLocationManager) {
        instance.storageLocationManager = storageLocationManager;
    }

    public static void injectTrackingManager(SettingsFragment instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    /**
     * This method takes the same ConsentManagementPlatformFactory type that ConsentActivity holds.
     */
    public static void injectConsentManagementPlatformFactory(SettingsFragment instance, ConsentManagementPlatformFactory consentManagementPlatformFactory) {
        instance.consentManagementPlatformFactory = consentManagementPlatformFactory;
    }

    public static void injectAppConfig(SettingsFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectIssueCleanupManager(SettingsFragment instance, IssueCleanupManager issueCleanupManager) {
        instance.issueCleanupManager = issueCleanupManager;
    }

    public static void injectAppMenuManager(SettingsFragment instance, MenuManager appMenuManager) {
        instance.appMenuManager = appMenuManager;
    }
}
