/*
 * These static setters fill TrackingPreference's two injected properties, one backing field each.
 * Each must precede the first read of its property, and a null argument leaves the property unset.
 */
package com.raltalor.purple.android.ui.settings;

import com.raltalor.purple.android.tracking.TrackingManager;

public final class TrackingPreferenceInjector {
    private TrackingPreferenceInjector() {}

    public static void injectSettingsHelper(TrackingPreference instance, SettingsHelper settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }

    public static void injectTrackingManager(TrackingPreference instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }
}
