/*
 * These static setters fill the two properties ConsentActivity adds to BaseActivity's. Each
 * assigns one backing field directly and must run before that property is read, and a null
 * argument leaves the property unset.
 */
package com.raltalor.purple.android.ui;

import com.raltalor.purple.android.cmp.ConsentManagementPlatformFactory;

import update.AppUpdateChecker;

public final class ConsentActivityInjector {
    private ConsentActivityInjector() {}

    public static void injectAppUpdateChecker(ConsentActivity instance, AppUpdateChecker appUpdateChecker) {
        instance.appUpdateChecker = appUpdateChecker;
    }

    public static void injectConsentManagementPlatformFactory(ConsentActivity instance, ConsentManagementPlatformFactory consentManagementPlatformFactory) {
        instance.consentManagementPlatformFactory = consentManagementPlatformFactory;
    }
}
