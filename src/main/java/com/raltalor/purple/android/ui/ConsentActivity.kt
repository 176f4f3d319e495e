package com.raltalor.purple.android.ui

import com.raltalor.purple.android.cmp.ConsentManagementPlatformFactory
import update.AppUpdateChecker
import javax.inject.Inject

/**
 * An activity with what the DI graph's ConsentActivityInjector sets.
 */
abstract class ConsentActivity : BaseActivity() {

    /**
     * ConsentActivityInjector sets these fields on top of BaseActivity's. They stay unset until
     * then.
     */
    @Inject
    lateinit var appUpdateChecker: AppUpdateChecker

    @Inject
    lateinit var consentManagementPlatformFactory: ConsentManagementPlatformFactory
}
