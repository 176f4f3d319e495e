/*
 * These static setters fill MoveContentPreference's two injected properties, one backing field
 * each. Each must run before its property is first read, and passing null leaves the lateinit
 * property unset so that a read throws.
 */
package com.raltalor.purple.android.ui.settings;

import content.DownloadableIssueService;
import content.StorageLocationManager;

public final class MoveContentPreferenceInjector {
    private MoveContentPreferenceInjector() {}

    public static void injectStorageLocationManager(MoveContentPreference instance, StorageLocationManager storageLocationManager) {
        instance.storageLocationManager = storageLocationManager;
    }

    public static void injectDownloadableIssueService(MoveContentPreference instance, DownloadableIssueService downloadableIssueService) {
        instance.downloadableIssueService = downloadableIssueService;
    }
}
