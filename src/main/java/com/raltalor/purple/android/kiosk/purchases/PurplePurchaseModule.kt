package com.raltalor.purple.android.kiosk.purchases

import android.app.Application
import billing.BillingConnection
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor

class PurplePurchaseModule {

    fun provideBillingConnection(application: Application, connectivityMonitor: ConnectivityMonitor): BillingConnection =
        BillingConnection(application, connectivityMonitor)
}
