/*
 * These static setters write ExternalStorageFoundDialogFragment's three injected properties, one
 * backing field each, mirroring the setters for DefaultStorageMissingDialogFragment. Call order is
 * free, but each setter must precede the first read of its property, and a null argument leaves
 * the property unset.
 */
package com.raltalor.purple.android.ui;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.config.AppSettings;
import com.raltalor.purple.android.kiosk.IssueContentManager;

public final class ExternalStorageFoundDialogFragmentInjector {
    /**
     * The constructor is private so that no instance of this static holder can exist.
     */
    private ExternalStorageFoundDialogFragmentInjector() {}

    public static void injectActionUrlManager(ExternalStorageFoundDialogFragment instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    public static void injectIssueContentManager(ExternalStorageFoundDialogFragment instance, IssueContentManager issueContentManager) {
        instance.issueContentManager = issueContentManager;
    }

    public static void injectAppSettings(ExternalStorageFoundDialogFragment instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }
}
