/*
 * These static setters fill the two injected properties of IssueCleanupIssueCountPreference, one
 * field each. SettingsHelper lives in this package, so it needs no import, and each setter must
 * precede the first read of its property.
 */
package com.raltalor.purple.android.ui.settings;

import data.IssueCleanupManager;

public final class IssueCleanupIssueCountPreferenceInjector {
    private IssueCleanupIssueCountPreferenceInjector() {}

    public static void injectSettingsHelper(IssueCleanupIssueCountPreference instance, SettingsHelper settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }

    public static void injectIssueCleanupManager(IssueCleanupIssueCountPreference instance, IssueCleanupManager issueCleanupManager) {
        instance.issueCleanupManager = issueCleanupManager;
    }
}
