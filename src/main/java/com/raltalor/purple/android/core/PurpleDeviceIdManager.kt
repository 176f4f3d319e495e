/*
 * Gives the DeviceIdManager userId: the id stored under KEY_DEVICE_ID, or a fresh random UUID
 * saved there on first read.
 */
package com.raltalor.purple.android.core

import android.app.Application
import deviceid.DeviceIdManager
import environment.EnvironmentInfo
import properties.AppProperties
import java.util.UUID

/**
 * Identifies this installation: an id made once and kept in the app's preferences.
 */
class PurpleDeviceIdManager(
    private val application: Application,
    private val appProperties: AppProperties,
    private val environmentInfo: EnvironmentInfo
) : DeviceIdManager {

    override val userId: String
        get() = appProperties.sharedPreferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also {
                // apply() writes to disk later, but the in-memory preferences hold the new value
                // at once, so the next read returns it.
                appProperties.sharedPreferences.edit().putString(KEY_DEVICE_ID, it).apply()
            }

    private companion object {
        const val KEY_DEVICE_ID = "device_id"
    }
}
