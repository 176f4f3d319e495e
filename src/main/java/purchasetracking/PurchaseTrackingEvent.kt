/*
 * A tracking event that also carries a purchase amount and its currency code; it is open for
 * subclassing.
 */
package purchasetracking

import com.raltalor.purple.android.tracking.TrackingEvent

open class PurchaseTrackingEvent(
    name: String,
    parameters: Map<String, String>,
    val amount: Double,
    val currencyCode: String
) : TrackingEvent(name, parameters)
