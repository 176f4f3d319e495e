package com.raltalor.purple.android.tracking

import viewtracking.ViewTrackingEvent

/**
 * Only the members the storytelling presenter calls; the tracking issue (14) gives the class.
 */
class TrackingManager {

    fun trackEvent(event: TrackingEvent) {}

    fun trackScreenView(view: ViewTrackingEvent) {}
}
