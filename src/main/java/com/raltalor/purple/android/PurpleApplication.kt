/*
 * Starts the app process by handing itself to crash reporting, building the Dagger component it
 * exposes through AppComponentProvider, and filling its own @Inject fields from that component. It
 * then starts the services that must run from the beginning. Fields typed Provider<...> build
 * nothing until get is called on them. The direct fields are supplied while injectApplication
 * runs. PurpleApplicationInjector holds one setter for each injected field.
 */
package com.raltalor.purple.android

import android.app.Application
import com.raltalor.purple.android.app.CrashReportManager
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.PurpleDynamicConfigManager
import com.raltalor.purple.android.core.startup.AppInitializationManager
import com.raltalor.purple.android.installreferrer.InstallReferrerService
import com.raltalor.purple.android.kiosk.KioskContext
import com.raltalor.purple.android.kiosk.PurpleKioskActionUrlHandler
import com.raltalor.purple.android.plugin.PluginManager
import com.raltalor.purple.android.push.PurplePushListener
import com.raltalor.purple.android.push.PushManager
import com.raltalor.purple.android.rating.RatingManager
import com.raltalor.purple.android.resources.PurpleAppResourcesManager
import com.raltalor.purple.android.status.AppStatusManager
import com.raltalor.purple.android.tracking.TrackingManager
import com.raltalor.purple.android.ui.WebViewLifecycleManager
import deviceid.DeviceIdManager
import environment.EnvironmentInfo
import firebase.ApplicationDependencies
import lifecycle.AppLifecycleService
import presentation.PresenterManager
import javax.inject.Inject
import javax.inject.Provider

/**
 * The app's Application (the manifest names it): it sets going what must run from the start.
 */
open class PurpleApplication : Application(), AppComponentProvider {

    /**
     * Set in onCreate; as with every lateinit field here, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var appComponent: AppComponent

    @Inject
    lateinit var appInitializationManager: AppInitializationManager

    /**
     * Held as a provider, so no AppConfig is obtained during injection, only when get is called.
     */
    @Inject
    lateinit var appConfig: Provider<AppConfig>

    @Inject
    lateinit var appLifecycleService: Provider<AppLifecycleService>

    @Inject
    lateinit var purpleAppResourcesManager: Provider<PurpleAppResourcesManager>

    @Inject
    lateinit var appStatusManager: Provider<AppStatusManager>

    @Inject
    lateinit var deviceIdManager: Provider<DeviceIdManager>

    @Inject
    lateinit var kioskContext: Provider<KioskContext>

    @Inject
    lateinit var environmentInfo: Provider<EnvironmentInfo>

    @Inject
    lateinit var presenterRegistry: Provider<PresenterManager>

    @Inject
    lateinit var pushManager: Provider<PushManager>

    @Inject
    lateinit var trackingManager: Provider<TrackingManager>

    /**
     * A direct field rather than a provider, so injectApplication itself obtains this handler, and
     * likewise the six direct fields below it.
     */
    @Inject
    lateinit var kioskActionUrlHandler: PurpleKioskActionUrlHandler

    @Inject
    lateinit var pushListener: PurplePushListener

    @Inject
    lateinit var ratingManager: RatingManager

    @Inject
    lateinit var dynamicConfigManager: PurpleDynamicConfigManager

    @Inject
    lateinit var pluginManager: PluginManager

    @Inject
    lateinit var installReferrerService: InstallReferrerService

    @Inject
    lateinit var webViewLifecycleManager: WebViewLifecycleManager

    override fun onCreate() {
        super.onCreate()
        // Runs before the component is built, so crash reporting already has the application if
        // building or injection throws.
        CrashReportManager.setApplication(this)
        // Built here and not in a field initializer because it needs this Application instance; a
        // new ApplicationDependencies goes in with it.
        appComponent = DaggerPurpleComponent.builder().application(this)
            .applicationDependencies(ApplicationDependencies()).build()
        // Must follow the assignment above and precede any read of an injected field; it fills all
        // eighteen @Inject fields.
        appComponent.injectApplication(this)
        // What runs from the start: the app's resource files (the dynamic config loads from them),
        // the kiosk context (WorkManager and the catalog synchronization) and the configured tracking.
        purpleAppResourcesManager.get().initialize()
        // The returned instances are not kept; obtaining them is what starts their work.
        kioskContext.get()
        trackingManager.get()
    }
}
