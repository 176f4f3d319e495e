package com.raltalor.purple.android

import android.app.Application
import com.raltalor.purple.android.app.CrashReportManager

/**
 * The app's Application (the manifest names it): it sets going what must run from the start.
 */
class PurpleApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        CrashReportManager.setApplication(this)
    }
}
