/*
 * An open TrackingEvent whose parameter map defaults to empty, for subclasses to extend.
 */
package actiontracking

import com.raltalor.purple.android.tracking.TrackingEvent

open class ActionTrackingEvent(
    name: String,
    parameters: Map<String, String> = emptyMap()
) : TrackingEvent(name, parameters)
