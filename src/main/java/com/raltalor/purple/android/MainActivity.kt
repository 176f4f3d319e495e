package com.raltalor.purple.android

import androidx.appcompat.app.AppCompatActivity
import com.raltalor.purple.android.actionurls.ActionUrlManager
import com.raltalor.purple.android.actionurls.PurpleAppActionUrlHandler
import com.raltalor.purple.android.cmp.ConsentManagementPlatformFactory
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.AppSettings
import com.raltalor.purple.android.entitlement.EntitlementManager
import com.raltalor.purple.android.installreferrer.InstallReferrerService
import com.raltalor.purple.android.kiosk.IssueContentManager
import com.raltalor.purple.android.kiosk.KioskContext
import com.raltalor.purple.android.push.PushManager
import com.raltalor.purple.android.rating.RatingManager
import com.raltalor.purple.android.resources.PurpleAppResourcesManager
import com.raltalor.purple.android.status.AppStatusChecker
import com.raltalor.purple.android.status.AppStatusManager
import com.raltalor.purple.android.tracking.TrackingManager
import dispatchers.DispatcherProvider
import endpoints.EndpointConfig
import firebase.ApplicationDependencies
import identity.AppIdentity
import javax.inject.Inject
import properties.AppProperties
import update.AppUpdateChecker

/**
 * The app's one activity (issue 21 gives it its start); the DI graph sets its fields.
 */
class MainActivity : AppCompatActivity() {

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

    @Inject
    lateinit var appUpdateChecker: AppUpdateChecker

    @Inject
    lateinit var consentManagementPlatformFactory: ConsentManagementPlatformFactory

    @Inject
    lateinit var appActionUrlHandler: PurpleAppActionUrlHandler

    @Inject
    lateinit var navigationActionUrlHandler: NavigationActionUrlHandler

    @Inject
    lateinit var entitlementActionUrlHandler: EntitlementActionUrlHandler

    @Inject
    lateinit var dispatchers: DispatcherProvider

    @Inject
    lateinit var navigationHelperFactory: NavigationHelperFactory

    @Inject
    lateinit var issueContentManager: IssueContentManager

    @Inject
    lateinit var entitlementManager: EntitlementManager

    @Inject
    lateinit var endpointConfig: EndpointConfig

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var appIdentity: AppIdentity

    @Inject
    lateinit var installReferrerService: InstallReferrerService

    @Inject
    lateinit var appProperties: AppProperties

    @Inject
    lateinit var applicationDependencies: ApplicationDependencies

    @Inject
    lateinit var ratingManager: RatingManager

    @Inject
    lateinit var pushManager: PushManager
}
