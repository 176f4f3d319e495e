/*
 * Checks what CrashReportManager writes to standard error after only setApplication: a warning and
 * an exception. Each line carries its level, the logger name and a UTC timestamp.
 */
package com.raltalor.purple.android.app

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReportManagerTest {

    @Test
    fun logsTimestampedUtcMessagesWhenNoFirebaseAppExists() {
        val log = ByteArrayOutputStream()
        val err = System.err
        // Restored in finally so a throwing call cannot leave later tests writing into this
        // buffer.
        System.setErr(PrintStream(log, true))
        try {
            CrashReportManager.setApplication(RuntimeEnvironment.getApplication())
            CrashReportManager.logWarning("low disk")
            CrashReportManager.logException("load failed", IllegalStateException("boom"))
        } finally {
            System.setErr(err)
        }
        // Year, month and day, then hours and minutes, ending in Z for UTC.
        val stamp = """\d{4}-\d\d-\d\dT\d\d:\d\dZ"""
        assertTrue(log.toString(), Regex("WARN .*CrashReportManager - $stamp low disk").containsMatchIn(log.toString()))
        assertTrue(Regex("ERROR .*CrashReportManager - $stamp load failed\\s+java.lang.IllegalStateException: boom").containsMatchIn(log.toString()))
    }
}
