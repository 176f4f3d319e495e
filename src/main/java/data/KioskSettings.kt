/*
 * Holds the Application privately and exposes no members of its own.
 */
package data

import android.app.Application

class KioskSettings(
    private val application: Application
)
