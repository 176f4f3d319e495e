package com.raltalor.purple.android.config

import android.app.Application
import com.raltalor.purple.android.R
import environment.EnvironmentInfo
import preferences.PreferencesStore

class AppConfig(
    private val application: Application,
    private val preferencesStore: PreferencesStore,
    private val environmentInfo: EnvironmentInfo
) {

    /**
     * Base URL of the app's own HTTP APIs, from the `app_base_url` setting.
     */
    val baseUrl: String
        get() = application.getString(R.string.app_base_url)
}
