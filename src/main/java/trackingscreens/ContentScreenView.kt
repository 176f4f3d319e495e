package trackingscreens

import trackingevents.contentParameters
import viewtracking.ViewTrackingEvent

/**
 * The screen that shows a content was viewed.
 */
class ContentScreenView(val contentId: String?, val analyticsSource: String?) :
    ViewTrackingEvent("content", contentParameters(contentId, analyticsSource))
