/*
 * Implements EntitlementManager with nine constructor dependencies kept as private properties; its
 * single override answers from one flag in AppProperties.
 */
package com.raltalor.purple.android.entitlement

import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.tracking.TrackingManager
import endpoints.EndpointConfig
import environment.EnvironmentInfo
import http.RequestHeaders
import properties.AppProperties
import retrofit2.Retrofit

/**
 * The user's entitlement: a login is required when the app's properties say so.
 */
class PurpleEntitlementManager(
    private val endpointConfig: EndpointConfig,
    private val appProperties: AppProperties,
    private val entitlementRetrofit: Retrofit,
    private val entitlementApi: EntitlementApi,
    private val trackingManager: TrackingManager,
    private val userManager: UserManager,
    private val environmentInfo: EnvironmentInfo,
    private val requestHeaders: RequestHeaders,
    private val actionUrlManager: ActionUrlManager
) : EntitlementManager {

    /**
     * The flag is read from AppProperties on each call and not stored in this class, so a change
     * there shows on the next call.
     */
    override fun isLoginRequired(): Boolean = appProperties.isLoginRequired
}
