/*
 * Holds only the Application passed to it and declares no members.
 */
package com.raltalor.purple.android.push

import android.app.Application

class PurplePushListener(
    private val application: Application
)
