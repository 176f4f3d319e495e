/*
 * Checks PurpleDynamicConfigManager, which serves values from resources/config.json in the app's
 * files directory. Tests write the file directly, then start a load by initializing the real
 * PurpleAppResourcesManager or by sending a locale change broadcast. Both managers share a
 * dispatcher provider whose background dispatcher is Unconfined. waitForLoad suspends until some
 * load has finished. A file that fails to parse is logged to standard error, and the values loaded
 * before it stay.
 */
package com.raltalor.purple.android.config

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.raltalor.purple.android.AppBuildInfo
import com.raltalor.purple.android.commons.connectivity.ConnectivityMonitor
import com.raltalor.purple.android.resources.PurpleAppResourcesManager
import deviceid.DeviceIdManager
import dispatchers.DispatcherProvider
import environment.EnvironmentInfoImpl
import http.RequestHeaders
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesStore
import properties.AppProperties

@RunWith(RobolectricTestRunner::class)
class PurpleDynamicConfigManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val appConfig = AppConfig(app, PreferencesStore(app), EnvironmentInfoImpl())

    // Loads run at once on the calling thread.
    private val dispatchers = object : DispatcherProvider { override fun background() = Dispatchers.Unconfined }
    private val resources = PurpleAppResourcesManager(app, AppBuildInfo(app),
        AppProperties(app.resources, app.getSharedPreferences("test", Context.MODE_PRIVATE)), ConfigurationManager(appConfig),
        RequestHeaders(app, appConfig, object : DeviceIdManager { override val userId = "device" }),
        ConnectivityMonitor(app.getSystemService(ConnectivityManager::class.java)!!, app), OkHttpClient(),
        dispatchers)
    private val manager = PurpleDynamicConfigManager(app, resources, dispatchers)

    /**
     * Creates the resources directory first, so writeText does not fail on a fresh files
     * directory.
     */
    private fun writeConfig(text: String) =
        File(app.filesDir, "resources/config.json").apply { parentFile!!.mkdirs() }.writeText(text)

    @Test
    fun resourceChangeWithReloadLoadsConfig() {
        writeConfig("""{"home": "news", "theme": "dark"}""")
        // Writing the file alone loads nothing.
        assertNull(manager.getValue("home"))
        // Called with false, the change does not load the file, and the value is still absent
        // afterwards.
        manager.onResourcesChanged(false)
        assertNull(manager.getValue("home"))
        // After the resources manager is initialized, both keys are present; a key missing from
        // the file gives null.
        resources.initialize()
        assertEquals("news", manager.getValue("home"))
        assertEquals("dark", manager.getValue("theme"))
        assertNull(manager.getValue("absent"))
    }

    @Test
    fun waitForLoadReturnsOnceALoadHasFinishedEvenWithoutConfigFile() = runBlocking {
        // Before any load, waitForLoad does not return within 200 ms, so withTimeoutOrNull gives
        // null.
        assertNull(withTimeoutOrNull(200) { manager.waitForLoad() })
        resources.initialize()
        // A load without a config file still counts as finished, and it leaves no values.
        withTimeout(5000) { manager.waitForLoad() }
        assertNull(manager.getValue("home"))
    }

    @Test
    fun localeChangeReloads() {
        writeConfig("""{"home": "news"}""")
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        // Idling the main looper delivers the broadcast, after which the value is already loaded.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("news", manager.getValue("home"))
    }

    @Test
    fun malformedConfigIsLoggedCountsAsLoadedAndKeepsPreviousValues() {
        // Standard error is captured so the load error can be found, and it is restored in finally
        // so the redirect cannot outlast the test.
        val log = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(log, true))
        try {
            writeConfig("""{"home": """)
            resources.initialize()
            // Even a malformed first load lets waitForLoad return.
            runBlocking { withTimeout(5000) { manager.waitForLoad() } }
            writeConfig("""{"home": "news"}""")
            resources.initialize()
            // The good file loads "news"; the malformed one after it is logged and leaves "news"
            // in place.
            writeConfig("""{"home": """)
            resources.initialize()
        } finally {
            System.setErr(err)
        }
        assertTrue(log.toString(), log.toString().contains("Error loading dynamic config"))
        assertEquals("news", manager.getValue("home"))
    }
}
