package com.raltalor.purple.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import catalogserver.CatalogServer
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.ConfigurationManager
import onboarding.OnboardingJavascriptInterface
import com.raltalor.purple.android.ui.web.PurpleWebView
import endpoints.EndpointConfig
import environment.EnvironmentInfoImpl
import generated.R
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.PreferencesStore

/**
 * The app's start, as Android starts it (the README's start command): the application builds the
 * DI graph, MainActivity shows its first screen. Prints what shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PurpleAppStartTest.StartedApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PurpleAppStartTest {

    /** The app whose catalog endpoint setting points at the catalog server replacement on this machine. */
    class StartedApplication : PurpleApplication() {
        override fun onCreate() {
            EndpointConfig(this, ConfigurationManager(AppConfig(this, PreferencesStore(this), EnvironmentInfoImpl())))
                .catalogUrl = server.url
            super.onCreate()
        }
    }

    @Test
    fun startsOnTheOnboardingAndGoesHomeOnceItCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<PurpleWebView>(R.id.webView)
        println("First screen: ${activity.screen()}, showing ${shadowOf(webView).lastLoadedUrl}")
        assertEquals(R.id.onboarding, activity.navController.currentDestination?.id)
        screenshot(activity.window.decorView.rootView)

        (shadowOf(webView).getJavascriptInterface("_onboarding") as OnboardingJavascriptInterface).closeOnboarding(false)
        shadowOf(Looper.getMainLooper()).idle()
        println("After the onboarding closed: ${activity.screen()}")
        assertEquals(R.id.home, activity.navController.currentDestination?.id)
    }

    private fun MainActivity.screen() = resources.getResourceEntryName(navController.currentDestination!!.id)

    private fun screenshot(view: android.view.View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        val server: CatalogServer = CatalogServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
