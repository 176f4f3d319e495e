/*
 * These static setters fill StoragePreference's four injected properties, one backing field each.
 * The order between them is free, but each must run before its property is first read, and a null
 * argument leaves the lateinit property unset.
 */
package com.raltalor.purple.android.ui.settings;

import com.raltalor.purple.android.config.AppSettings;

import content.DownloadableIssueService;
import content.StorageLocationManager;

public final class StoragePreferenceInjector {
    private StoragePreferenceInjector() {}

    public static void injectAppSettings(StoragePreference instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    /**
     * The SettingsHelper passed here holds its own AppSettings, alongside the one that
     * injectAppSettings sets.
     */
    public static void injectSettingsHelper(StoragePreference instance, SettingsHelper settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }

    public static void injectStorageLocationManager(StoragePreference instance, StorageLocationManager storageLocationManager) {
        instance.storageLocationManager = storageLocationManager;
    }

    public static void injectDownloadableIssueService(StoragePreference instance, DownloadableIssueService downloadableIssueService) {
        instance.downloadableIssueService = downloadableIssueService;
    }
}
