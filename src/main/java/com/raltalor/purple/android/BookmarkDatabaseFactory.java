/*
 * Each get() constructs a new BookmarkDatabase on the application context; whether callers share
 * one depends on how this Factory is scoped.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.bookmarks.BookmarkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkDatabaseFactory {
    public static Factory<BookmarkDatabase> create(Provider<Application> applicationProvider) {
        return () -> new BookmarkDatabase(applicationProvider.get());
    }
}
