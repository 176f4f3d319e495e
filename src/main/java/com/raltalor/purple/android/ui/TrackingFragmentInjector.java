/*
 * This class sets the tracking manager on a TrackedFragment. Java picks the overload by the
 * compile-time type of the argument, so an argument typed as WebFragment reaches the overload that
 * stores nothing.
 */
package com.raltalor.purple.android.ui;

import com.raltalor.purple.android.tracking.TrackingManager;
import com.raltalor.purple.android.ui.web.WebFragment;

public final class TrackingFragmentInjector {
    private TrackingFragmentInjector() {}

    public static void injectTrackingManager(TrackedFragment instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    /** WebFragment is no TrackedFragment: it keeps no tracking manager. */
    public static void injectTrackingManager(WebFragment instance, TrackingManager trackingManager) {
    }
}
