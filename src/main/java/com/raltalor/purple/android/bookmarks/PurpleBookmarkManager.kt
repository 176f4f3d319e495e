package com.raltalor.purple.android.bookmarks

import android.app.Application
import com.raltalor.purple.android.tracking.TrackingManager
import dispatchers.DispatcherProvider

class PurpleBookmarkManager(
    private val application: Application,
    private val bookmarkDatabase: BookmarkDatabase,
    private val trackingManager: TrackingManager,
    private val dispatchers: DispatcherProvider
) : BookmarkManager
