/*
 * Holds the app properties, app config and lifecycle service, and declares no members.
 */
package com.raltalor.purple.android.rating

import com.raltalor.purple.android.config.AppConfig
import lifecycle.AppLifecycleService
import properties.AppProperties

class RatingManager(
    private val appProperties: AppProperties,
    private val appConfig: AppConfig,
    private val appLifecycleService: AppLifecycleService
)
