package com.raltalor.purple.android.tracking

/**
 * An event for the tracking services: [name] selects its configuration, and [parameters] fill the
 * configured templates.
 */
abstract class TrackingEvent(
    val name: String,
    val parameters: Map<String, String>
)
