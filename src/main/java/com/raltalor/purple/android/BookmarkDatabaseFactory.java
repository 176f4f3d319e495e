package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.bookmarks.BookmarkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkDatabaseFactory implements Factory<BookmarkDatabase> {
    private final Provider<Application> applicationProvider;

    public BookmarkDatabaseFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static BookmarkDatabaseFactory create(Provider<Application> applicationProvider) {
        return new BookmarkDatabaseFactory(applicationProvider);
    }

    @Override
    public BookmarkDatabase get() {
        return new BookmarkDatabase(applicationProvider.get());
    }
}
