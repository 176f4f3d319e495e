/*
 * Keeps the Application it is built with as a private property.
 */
package com.raltalor.purple.android.bookmarks

import android.app.Application

class BookmarkDatabase(
    private val application: Application
)
