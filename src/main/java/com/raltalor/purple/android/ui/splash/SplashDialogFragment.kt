/*
 * Dialog fragment carrying two injected lateinit fields, a status manager and an app config,
 * neither readable until set.
 */
package com.raltalor.purple.android.ui.splash

import androidx.fragment.app.DialogFragment
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.status.AppStatusManager
import javax.inject.Inject

class SplashDialogFragment : DialogFragment() {

    @Inject
    lateinit var appStatusManager: AppStatusManager

    @Inject
    lateinit var appConfig: AppConfig
}
