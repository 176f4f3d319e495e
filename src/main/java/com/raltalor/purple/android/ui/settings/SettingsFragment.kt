/*
 * This PreferenceFragmentCompat holds six injected services, among them the storage location and
 * issue cleanup managers, the tracking manager and the consent platform factory. It is not a
 * TrackedFragment, so it inherits no onAttach injection, and SettingsFragmentInjector sets its
 * fields.
 */
package com.raltalor.purple.android.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.raltalor.purple.android.cmp.ConsentManagementPlatformFactory
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.menu.MenuManager
import com.raltalor.purple.android.tracking.TrackingManager
import content.StorageLocationManager
import data.IssueCleanupManager
import javax.inject.Inject

class SettingsFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var storageLocationManager: StorageLocationManager

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var consentManagementPlatformFactory: ConsentManagementPlatformFactory

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var issueCleanupManager: IssueCleanupManager

    @Inject
    lateinit var appMenuManager: MenuManager

    /**
     * PreferenceFragmentCompat declares this method abstract, and this override adds no
     * preferences and sets no root.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}
}
