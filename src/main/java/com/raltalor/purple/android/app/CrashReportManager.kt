/*
 * Writes warnings and exceptions to the local LoggerBase TAG and, when Crashlytics can be reached,
 * also to Firebase Crashlytics. Each message is prefixed with a UTC timestamp to the minute.
 * Nothing reaches Crashlytics until setApplication is given a non-null Application. Until then, or
 * while no FirebaseApp exists or it lacks a Crashlytics component, only the local log is written.
 * Both logging methods are synchronized on this object.
 */
package com.raltalor.purple.android.app

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.LoggerBase

/**
 * if Crashlytics is available log exceptions to it
 */
object CrashReportManager : LoggerBase() {

    private var application: Application? = null

    fun setApplication(application: Application?) {
        this.application = application
    }

    @Synchronized
    fun logException(warning: String, e: Throwable) {
        val currentMessage = "${currentTimestamp()} $warning"
        TAG.error(e) { currentMessage }
        if (isCrashReportingEnabled(application)) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(currentMessage)
            crashlytics.recordException(e)
        }
    }

    @Synchronized
    fun logWarning(warning: String) {
        val currentMessage = "${currentTimestamp()} $warning"
        TAG.warn { currentMessage }
        if (isCrashReportingEnabled(application)) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(currentMessage)
        }
    }

    private fun isCrashReportingEnabled(application: Application?): Boolean {
        // hasFirebaseApps is checked first, so FirebaseApp.getInstance() is reached only after an
        // application is set and some FirebaseApp exists.
        return (application.hasFirebaseApps() && FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) != null)
    }

    private fun Application?.hasFirebaseApps(): Boolean {
        return if (this != null) {
            FirebaseApp.getApps(this).isNotEmpty()
        } else false
    }

    /**
     * A new formatter is built on every call, and the output ends in a literal Z after the UTC
     * hour and minute.
     */
    private fun currentTimestamp() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

}
