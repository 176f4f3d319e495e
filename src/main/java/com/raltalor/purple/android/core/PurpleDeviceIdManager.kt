package com.raltalor.purple.android.core

import android.app.Application
import deviceid.DeviceIdManager
import environment.EnvironmentInfo
import properties.AppProperties

class PurpleDeviceIdManager(
    private val application: Application,
    private val appProperties: AppProperties,
    private val environmentInfo: EnvironmentInfo
) : DeviceIdManager
