/*
 * Dialog fragment holding only an injected initialization manager; reading it before injection
 * throws, since it is lateinit.
 */
package com.raltalor.purple.android.ui.splash

import androidx.fragment.app.DialogFragment
import com.raltalor.purple.android.core.startup.AppInitializationManager
import javax.inject.Inject

class AppStatusErrorDialogFragment : DialogFragment() {

    @Inject
    lateinit var appInitializationManager: AppInitializationManager
}
