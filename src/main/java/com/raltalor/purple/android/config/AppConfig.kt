package com.raltalor.purple.android.config

import android.app.Application
import environment.EnvironmentInfo
import preferences.PreferencesStore

class AppConfig(
    private val application: Application,
    private val preferencesStore: PreferencesStore,
    private val environmentInfo: EnvironmentInfo
)
