/*
 * These static setters write DefaultStorageMissingDialogFragment's three injected properties, one
 * backing field per method. Each must run before its property is first read, and passing null
 * leaves the lateinit property unset, so a read throws.
 */
package com.raltalor.purple.android.ui;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.config.AppSettings;
import com.raltalor.purple.android.kiosk.IssueContentManager;

public final class DefaultStorageMissingDialogFragmentInjector {
    /**
     * The constructor is private because the class is never instantiated and only groups static
     * methods.
     */
    private DefaultStorageMissingDialogFragmentInjector() {}

    public static void injectActionUrlManager(DefaultStorageMissingDialogFragment instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    public static void injectIssueContentManager(DefaultStorageMissingDialogFragment instance, IssueContentManager issueContentManager) {
        instance.issueContentManager = issueContentManager;
    }

    public static void injectAppSettings(DefaultStorageMissingDialogFragment instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }
}
