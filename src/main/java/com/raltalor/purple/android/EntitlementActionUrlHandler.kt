/*
 * Holds the main activity and seven services (action URLs, endpoints, entitlements, kiosk,
 * tracking, request headers, dispatchers) as private constructor properties; the class has no body
 * and declares no members beyond them.
 */
package com.raltalor.purple.android

import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.tracking.TrackingManager
import data.KioskManager
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig
import http.RequestHeaders

class EntitlementActionUrlHandler(
    private val mainActivity: MainActivity,
    private val actionUrlManager: ActionUrlManager,
    private val endpointConfig: EndpointConfig,
    private val entitlementManager: EntitlementManager,
    private val kioskManager: KioskManager,
    private val trackingManager: TrackingManager,
    private val requestHeaders: RequestHeaders,
    private val dispatchers: DispatcherProvider
)
