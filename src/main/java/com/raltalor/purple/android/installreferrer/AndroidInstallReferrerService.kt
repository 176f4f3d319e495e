/*
 * Implements InstallReferrerService, which has no members, holding only the Application.
 */
package com.raltalor.purple.android.installreferrer

import android.app.Application

class AndroidInstallReferrerService(
    private val application: Application
) : InstallReferrerService
