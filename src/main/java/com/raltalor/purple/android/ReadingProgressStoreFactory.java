package com.raltalor.purple.android;

import android.content.SharedPreferences;

import com.raltalor.purple.android.bookmarks.ReadingProgressStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingProgressStoreFactory implements Factory<ReadingProgressStore> {
    private final Provider<SharedPreferences> bookmarkPreferencesProvider;

    public ReadingProgressStoreFactory(Provider<SharedPreferences> bookmarkPreferencesProvider) {
        this.bookmarkPreferencesProvider = bookmarkPreferencesProvider;
    }

    public static ReadingProgressStoreFactory create(Provider<SharedPreferences> bookmarkPreferencesProvider) {
        return new ReadingProgressStoreFactory(bookmarkPreferencesProvider);
    }

    @Override
    public ReadingProgressStore get() {
        return new ReadingProgressStore(bookmarkPreferencesProvider.get());
    }
}
