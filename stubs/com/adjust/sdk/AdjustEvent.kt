// Stand-in for the Adjust SDK's AdjustEvent (not served here): the members the app calls.
package com.adjust.sdk

class AdjustEvent(val eventToken: String?) {

    var revenue: Double? = null
        private set
    var currency: String? = null
        private set

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}
