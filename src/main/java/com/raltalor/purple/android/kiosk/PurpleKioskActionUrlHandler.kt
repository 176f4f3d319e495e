/*
 * Holds the endpoint config, kiosk settings, action URL manager, purchases manager and dispatchers
 * as private properties; it implements no interface and declares no members.
 */
package com.raltalor.purple.android.kiosk

import com.raltalor.purple.android.actionurls.ActionUrlManager
import data.KioskSettings
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig
import purchases.PurchasesManager

class PurpleKioskActionUrlHandler(
    private val endpointConfig: EndpointConfig,
    private val kioskSettings: KioskSettings,
    private val actionUrlManager: ActionUrlManager,
    private val purchasesManager: PurchasesManager,
    private val dispatchers: DispatcherProvider
)
