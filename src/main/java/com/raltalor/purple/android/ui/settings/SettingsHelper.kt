/*
 * This class keeps the AppSettings passed to its constructor as a private read-only property.
 */
package com.raltalor.purple.android.ui.settings

import com.raltalor.purple.android.config.AppSettings

class SettingsHelper(
    private val appSettings: AppSettings
)
