package com.raltalor.purple.android

import android.app.Application

class BookmarkPreferences(application: Application)
