/*
 * These setters write IssueCleanupPreference's two backing fields, one per static method. They
 * accept only IssueCleanupPreference, so the count preference needs its own injector even though
 * the field types are identical.
 */
package com.raltalor.purple.android.ui.settings;

import data.IssueCleanupManager;

public final class IssueCleanupPreferenceInjector {
    private IssueCleanupPreferenceInjector() {}

    public static void injectSettingsHelper(IssueCleanupPreference instance, SettingsHelper settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }

    public static void injectIssueCleanupManager(IssueCleanupPreference instance, IssueCleanupManager issueCleanupManager) {
        instance.issueCleanupManager = issueCleanupManager;
    }
}
