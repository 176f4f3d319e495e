package com.raltalor.purple.android

import android.app.Application

class AppBuildInfo(
    private val application: Application
)
