/*
 * Every activity deriving from this class inherits seven injected services, among them the app
 * status manager and checker, the action URL manager and the tracking manager, and ConsentActivity
 * adds two more. Each is a lateinit property that BaseActivityInjector writes, and reading one
 * before it is set throws UninitializedPropertyAccessException.
 */
package com.raltalor.purple.android.ui

import com.raltalor.purple.android.PurpleActivity
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.kiosk.KioskContext
import com.raltalor.purple.android.resources.PurpleAppResourcesManager
import com.raltalor.purple.android.status.AppStatusChecker
import com.raltalor.purple.android.status.AppStatusManager
import com.raltalor.purple.android.tracking.TrackingManager
import javax.inject.Inject

/**
 * The app's activities with what the DI graph's BaseActivityInjector sets.
 */
abstract class BaseActivity : PurpleActivity() {

    /**
     * The property is public because the Java injector assigns its exposed backing field from
     * outside the class.
     */
    @Inject
    lateinit var appStatusManager: AppStatusManager

    @Inject
    lateinit var actionUrlManager: ActionUrlManager

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var purpleAppResourcesManager: PurpleAppResourcesManager

    @Inject
    lateinit var kioskContext: KioskContext

    @Inject
    lateinit var appStatusChecker: AppStatusChecker
}
