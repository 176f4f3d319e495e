/*
 * This Preference is built from XML through its two-argument constructor. It holds four injected
 * services, namely app settings, a SettingsHelper, the storage location manager and the
 * downloadable issue service, and StoragePreferenceInjector sets each of them.
 */
package com.raltalor.purple.android.ui.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.raltalor.purple.android.config.AppSettings
import content.DownloadableIssueService
import content.StorageLocationManager
import javax.inject.Inject

class StoragePreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var settingsHelper: SettingsHelper

    @Inject
    lateinit var storageLocationManager: StorageLocationManager

    @Inject
    lateinit var downloadableIssueService: DownloadableIssueService
}
