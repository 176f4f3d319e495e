/*
 * Implements PurchasesManager with the app store's billing connection; the catalog repository,
 * entitlement manager, tracking, endpoint config and app properties are held as private
 * properties.
 */
package com.raltalor.purple.android.kiosk.purchases

import android.app.Application
import billing.BillingConnection
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.tracking.TrackingManager
import endpoints.EndpointConfig
import properties.AppProperties
import purchases.PurchasesManager

class CatalogPurchasesManager(
    private val application: Application,
    private val endpointConfig: EndpointConfig,
    private val graphQLCatalogRepository: GraphQLCatalogRepository,
    private val billingConnection: BillingConnection,
    private val appProperties: AppProperties,
    private val entitlementManager: EntitlementManager,
    private val trackingManager: TrackingManager
) : PurchasesManager {

    /**
     * Answers from the billing connection alone; the catalog and entitlements play no part in this
     * check.
     */
    override fun isPurchased(productId: String): Boolean = billingConnection.isPurchased(productId)
}
