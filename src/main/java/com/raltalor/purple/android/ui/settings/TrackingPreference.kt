/*
 * This Preference can be inflated from XML, and it holds a SettingsHelper and the tracking
 * manager, which TrackingPreferenceInjector sets.
 */
package com.raltalor.purple.android.ui.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.raltalor.purple.android.tracking.TrackingManager
import javax.inject.Inject

class TrackingPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    @Inject
    lateinit var settingsHelper: SettingsHelper

    @Inject
    lateinit var trackingManager: TrackingManager
}
