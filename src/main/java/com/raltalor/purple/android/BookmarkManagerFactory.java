/*
 * Binds PurpleBookmarkManager to the BookmarkManager type: each get() returns the provider's
 * instance unchanged, so callers only see the interface.
 */
package com.raltalor.purple.android;

import com.raltalor.purple.android.bookmarks.BookmarkManager;
import com.raltalor.purple.android.bookmarks.PurpleBookmarkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkManagerFactory {
    public static Factory<BookmarkManager> create(Provider<PurpleBookmarkManager> purpleBookmarkManagerProvider) {
        return () -> purpleBookmarkManagerProvider.get();
    }
}
