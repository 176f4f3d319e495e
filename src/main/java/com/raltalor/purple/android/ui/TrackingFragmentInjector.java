package com.raltalor.purple.android.ui;

import com.raltalor.purple.android.tracking.TrackingManager;

public final class TrackingFragmentInjector {
    private TrackingFragmentInjector() {}

    public static void injectTrackingManager(TrackedFragment instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }
}
