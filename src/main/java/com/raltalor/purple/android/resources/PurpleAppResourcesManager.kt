package com.raltalor.purple.android.resources

import android.app.Application
import com.raltalor.purple.android.AppBuildInfo
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor
import com.raltalor.purple.android.commons.ktx.newCoroutineScope
import com.raltalor.purple.android.config.ConfigurationManager
import dispatchers.DispatcherProvider
import http.RequestHeaders
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import properties.AppProperties
import resourcemanager.ResourceManager
import resources.AppResourcesManager

/**
 * Holds the app's resource files: those shipped in the app's assets under `resources/` are made
 * available in the files folder, and the listeners are told when they change.
 */
class PurpleAppResourcesManager(
    private val application: Application,
    private val appBuildInfo: AppBuildInfo,
    private val appProperties: AppProperties,
    private val configValues: ConfigurationManager,
    private val requestHeaders: RequestHeaders,
    private val connectivityMonitor: ConnectivityMonitor,
    private val okHttpClient: OkHttpClient,
    private val dispatcherProvider: DispatcherProvider
) : AppResourcesManager, ResourceManager {

    private val listeners = CopyOnWriteArrayList<ResourceManager.Listener>()

    /**
     * SupervisorJob keeps a failed launch from cancelling the scope, so later launches still run.
     */
    private val scope = newCoroutineScope(SupervisorJob(), dispatcherProvider.background())

    private val resourcesDir get() = File(application.filesDir, RESOURCES)

    /**
     * A listener added after initialize has finished misses that change notice.
     */
    fun addListener(listener: ResourceManager.Listener) {
        listeners.add(listener)
    }

    /**
     * The resource file [name], or null when the app holds none of that name.
     */
    fun getFile(name: String): File? = File(resourcesDir, name).takeIf { it.isFile }

    /**
     * Copies the shipped resource files into the files folder, then tells the listeners to
     * reload. The app's start calls it once.
     */
    fun initialize() {
        scope.launch {
            // Made before the copy; opening a file in a missing folder fails.
            resourcesDir.mkdirs()
            // Each run overwrites files of the same name. Files no longer shipped stay in the
            // folder. A null or empty asset listing copies nothing.
            application.assets.list(RESOURCES).orEmpty().forEach { name ->
                application.assets.open("$RESOURCES/$name").use { input ->
                    File(resourcesDir, name).outputStream().use { input.copyTo(it) }
                }
            }
            // Listeners hear only after every file is copied. A copy failure ends the coroutine
            // before this, so they hear nothing.
            listeners.forEach { it.onResourcesChanged(true) }
        }
    }

    private companion object {
        const val RESOURCES = "resources"
    }
}
