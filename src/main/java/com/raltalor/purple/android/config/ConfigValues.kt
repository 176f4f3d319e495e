package com.raltalor.purple.android.config

class ConfigValues(
    private val appConfig: AppConfig
)
