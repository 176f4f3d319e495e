/*
 * This Preference holds the same two injected services as DeleteContentPreference, a storage
 * location manager and a downloadable issue service, and MoveContentPreferenceInjector sets them.
 */
package com.raltalor.purple.android.ui.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import content.DownloadableIssueService
import content.StorageLocationManager
import javax.inject.Inject

class MoveContentPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    @Inject
    lateinit var storageLocationManager: StorageLocationManager

    @Inject
    lateinit var downloadableIssueService: DownloadableIssueService
}
