package com.raltalor.purple.android.tracking

/**
 * The app's tracking (the tracking issue gives its members).
 */
interface TrackingManager
