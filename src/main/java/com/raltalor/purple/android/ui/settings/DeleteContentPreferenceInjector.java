/*
 * These static setters fill DeleteContentPreference's two injected properties, one backing field
 * each. Each must run before that property is first read, and a null argument leaves the property
 * unset so that a read throws.
 */
package com.raltalor.purple.android.ui.settings;

import content.DownloadableIssueService;
import content.StorageLocationManager;

public final class DeleteContentPreferenceInjector {
    private DeleteContentPreferenceInjector() {}

    public static void injectStorageLocationManager(DeleteContentPreference instance, StorageLocationManager storageLocationManager) {
        instance.storageLocationManager = storageLocationManager;
    }

    public static void injectDownloadableIssueService(DeleteContentPreference instance, DownloadableIssueService downloadableIssueService) {
        instance.downloadableIssueService = downloadableIssueService;
    }
}
