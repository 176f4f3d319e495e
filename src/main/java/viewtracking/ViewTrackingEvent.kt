/*
 * A tracking event subtype whose parameters default to an empty map.
 */
package viewtracking

import com.raltalor.purple.android.tracking.TrackingEvent

open class ViewTrackingEvent(
    name: String,
    parameters: Map<String, String> = emptyMap()
) : TrackingEvent(name, parameters)
