/*
 * This Preference holds the same two injected services as IssueCleanupIssueCountPreference, but
 * IssueCleanupPreferenceInjector sets them.
 */
package com.raltalor.purple.android.ui.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import data.IssueCleanupManager
import javax.inject.Inject

class IssueCleanupPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    @Inject
    lateinit var settingsHelper: SettingsHelper

    @Inject
    lateinit var issueCleanupManager: IssueCleanupManager
}
