/*
 * Dagger factory for bookmarks. Each get builds a new PurpleBookmarkManager with its no-argument
 * constructor, so two gets give two managers whose in-memory bookmark lists are separate.
 */
package com.raltalor.purple.android;

import android.app.Application;

import com.raltalor.purple.android.bookmarks.BookmarkDatabase;
import com.raltalor.purple.android.bookmarks.PurpleBookmarkManager;
import com.raltalor.purple.android.tracking.TrackingManager;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class PurpleBookmarkManagerFactory {
    public static Factory<PurpleBookmarkManager> create(Provider<Application> applicationProvider, Provider<BookmarkDatabase> bookmarkDatabaseProvider, Provider<TrackingManager> trackingManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return () -> new PurpleBookmarkManager();
    }
}
