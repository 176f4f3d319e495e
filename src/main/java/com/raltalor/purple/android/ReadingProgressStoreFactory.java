/*
 * Dagger factory for reading state. Each get builds a new ReadingProgressStore over the
 * SharedPreferences that the bookmark preferences provider returns.
 */
package com.raltalor.purple.android;

import android.content.SharedPreferences;

import com.raltalor.purple.android.bookmarks.ReadingProgressStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingProgressStoreFactory {
    public static Factory<ReadingProgressStore> create(Provider<SharedPreferences> bookmarkPreferencesProvider) {
        return () -> new ReadingProgressStore(bookmarkPreferencesProvider.get());
    }
}
