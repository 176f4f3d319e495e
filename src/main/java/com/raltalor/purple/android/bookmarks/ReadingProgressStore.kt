package com.raltalor.purple.android.bookmarks

import android.content.SharedPreferences

class ReadingProgressStore(
    private val bookmarkPreferences: SharedPreferences
)
