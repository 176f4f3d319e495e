/*
 * Implements SubscriptionCodesManager; the catalog repository comes wrapped in a Provider, so it
 * is obtained on get() rather than at construction.
 */
package com.raltalor.purple.android.kiosk.purchases

import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.tracking.TrackingManager
import properties.AppProperties
import purchases.SubscriptionCodesManager
import javax.inject.Provider

class CatalogSubscriptionCodesManager(
    private val graphQLCatalogRepository: Provider<GraphQLCatalogRepository>,
    private val appProperties: AppProperties,
    private val trackingManager: TrackingManager
) : SubscriptionCodesManager
