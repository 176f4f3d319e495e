/*
 * Keeps a ConnectivityManager and the Application as private constructor properties, with no
 * members.
 */
package com.raltalor.purple.android.commons.connectivity

import android.app.Application
import android.net.ConnectivityManager

class ConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val application: Application
)
