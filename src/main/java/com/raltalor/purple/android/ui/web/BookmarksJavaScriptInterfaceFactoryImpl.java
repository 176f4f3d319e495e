/*
 * Puts a bookmarks JavaScript interface creator behind the factory interface and exposes it as a
 * Provider.
 */
package com.raltalor.purple.android.ui.web;

import bookmarkbridge.BookmarksJavaScriptInterfaceCreator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BookmarksJavaScriptInterfaceFactoryImpl implements BookmarksJavaScriptInterfaceFactory {
    private final BookmarksJavaScriptInterfaceCreator creator;

    /**
     * Not public, so instances come only from create below.
     */
    BookmarksJavaScriptInterfaceFactoryImpl(BookmarksJavaScriptInterfaceCreator creator) {
        this.creator = creator;
    }

    public static Provider<BookmarksJavaScriptInterfaceFactory> create(BookmarksJavaScriptInterfaceCreator creator) {
        // A new wrapper per create call, but InstanceFactory then returns that same wrapper on
        // each get.
        return InstanceFactory.create(new BookmarksJavaScriptInterfaceFactoryImpl(creator));
    }
}
