package com.raltalor.purple.android.config

import android.app.Application
import android.content.pm.ApplicationInfo
import com.raltalor.purple.android.R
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
            // Infix and binds tighter than !=, so this tests (flags and FLAG_DEBUGGABLE) != 0. It
            // is read again on every access.
            ReleaseMode.DEBUG
        } else {
            ReleaseMode.RELEASE
        }

    /**
     * Base URL of the app's own HTTP APIs, from the `app_base_url` setting.
     */
    val baseUrl: String
        get() = application.getString(R.string.app_base_url)
}
