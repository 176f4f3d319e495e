package com.raltalor.purple.android.bookmarks

import com.raltalor.purple.android.BookmarkPreferences

class ReadingProgressStore(bookmarkPreferences: BookmarkPreferences)
