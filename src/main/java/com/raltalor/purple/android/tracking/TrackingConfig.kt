package com.raltalor.purple.android.tracking

/**
 * A service's configuration for one event, from the app's tracking configuration: its [settings]
 * (such as the event name template) and its templated [properties].
 */
data class TrackingConfig(
    val settings: Map<String, String>,
    val properties: Map<String, String>
)

/**
 * A service's configuration for one user attribute.
 */
data class AttributeConfig(
    val settings: Map<String, String>,
    val options: Map<String, String>
)
