/*
 * This dialog fragment holds the same three injected service types as
 * DefaultStorageMissingDialogFragment, and ExternalStorageFoundDialogFragmentInjector sets them
 * through the fragment's lateinit properties.
 */
package com.raltalor.purple.android.ui

import androidx.fragment.app.DialogFragment
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.config.AppSettings
import com.raltalor.purple.android.kiosk.IssueContentManager
import javax.inject.Inject

class ExternalStorageFoundDialogFragment : DialogFragment() {

    @Inject
    lateinit var actionUrlManager: ActionUrlManager

    @Inject
    lateinit var issueContentManager: IssueContentManager

    @Inject
    lateinit var appSettings: AppSettings
}
