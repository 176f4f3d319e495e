/*
 * Holds providers for the dispatchers and the bookmark manager, and its static create only calls
 * the constructor. Keeping providers rather than values means neither dependency is resolved when
 * this object is built. Each is obtained only when get() is later called on its provider.
 */
package bookmarkbridge;

import com.raltalor.purple.android.bookmarks.BookmarkManager;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class BookmarksJavaScriptInterfaceCreator {
    private final Provider<DispatcherProvider> dispatchersProvider;
    private final Provider<BookmarkManager> bookmarkManagerProvider;

    public BookmarksJavaScriptInterfaceCreator(Provider<DispatcherProvider> dispatchersProvider, Provider<BookmarkManager> bookmarkManagerProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.bookmarkManagerProvider = bookmarkManagerProvider;
    }

    public static BookmarksJavaScriptInterfaceCreator create(Provider<DispatcherProvider> dispatchersProvider, Provider<BookmarkManager> bookmarkManagerProvider) {
        return new BookmarksJavaScriptInterfaceCreator(dispatchersProvider, bookmarkManagerProvider);
    }
}
