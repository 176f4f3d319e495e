/*
 * Builds the consent management platform: each create() call returns a new object implementing
 * ConsentManagementPlatform, an interface with no members.
 */
package com.raltalor.purple.android.cmp

import android.app.Application
import com.raltalor.purple.android.config.AppSettings
import com.raltalor.purple.android.config.DynamicConfigProvider
import com.raltalor.purple.android.consent.ConsentManagementPlatform

class ConsentManagementPlatformFactory(
    private val application: Application,
    private val appSettings: AppSettings,
    private val dynamicConfigManager: DynamicConfigProvider
) {

    fun create(): ConsentManagementPlatform = object : ConsentManagementPlatform {}
}
