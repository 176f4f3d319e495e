/*
 * Supplies the purchase types: the two interfaces are answered with their catalog-backed
 * implementations, and the billing connection and CatalogPurchasesManager are built from their
 * dependencies.
 */
package com.raltalor.purple.android.kiosk.purchases

import android.app.Application
import billing.BillingConnection
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.tracking.TrackingManager
import endpoints.EndpointConfig
import properties.AppProperties
import purchases.PurchasesManager
import purchases.SubscriptionCodesManager

class PurplePurchaseModule {

    /**
     * Returns its argument unchanged and only widens the declared type; providePurchasesManager
     * follows the same pattern.
     */
    fun provideSubscriptionCodesManager(manager: CatalogSubscriptionCodesManager): SubscriptionCodesManager = manager

    /**
     * Each call builds a new connection from the Application and the connectivity monitor.
     */
    fun provideBillingConnection(application: Application, connectivityMonitor: ConnectivityMonitor): BillingConnection =
        BillingConnection(application, connectivityMonitor)

    fun providePurchasesManager(manager: CatalogPurchasesManager): PurchasesManager = manager

    /**
     * Passes its seven arguments to the constructor in the order it declares them.
     */
    fun provideCatalogPurchasesManager(
        application: Application,
        endpointConfig: EndpointConfig,
        graphQLCatalogRepository: GraphQLCatalogRepository,
        billingConnection: BillingConnection,
        appProperties: AppProperties,
        entitlementManager: EntitlementManager,
        trackingManager: TrackingManager
    ): CatalogPurchasesManager = CatalogPurchasesManager(
        application, endpointConfig, graphQLCatalogRepository, billingConnection, appProperties, entitlementManager, trackingManager
    )
}
