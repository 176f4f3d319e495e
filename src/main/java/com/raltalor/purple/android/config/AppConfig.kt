package com.raltalor.purple.android.config

import android.app.Application
import android.content.pm.ApplicationInfo
import environment.EnvironmentInfo
import preferences.PreferencesStore

class AppConfig(
    private val application: Application,
    private val preferencesStore: PreferencesStore,
    private val environmentInfo: EnvironmentInfo
) {

    /**
     * A debuggable build runs in [ReleaseMode.DEBUG], any other in [ReleaseMode.RELEASE].
     */
    val releaseMode: ReleaseMode
        get() = if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            ReleaseMode.DEBUG
        } else {
            ReleaseMode.RELEASE
        }
}
