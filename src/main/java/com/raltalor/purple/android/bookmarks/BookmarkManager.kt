package com.raltalor.purple.android.bookmarks

interface BookmarkManager
