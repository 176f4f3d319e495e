package com.raltalor.purple.android.tracking

import viewtracking.ViewTrackingEvent

/**
 * The app's tracking (the tracking issue gives its members).
 */
interface TrackingManager {

    fun trackEvent(event: TrackingEvent)

    fun trackScreenView(view: ViewTrackingEvent)
}
