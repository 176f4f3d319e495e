/*
 * Each get call builds a fresh ContentDownloaderImpl, which takes no dependencies.
 */
package content;

import dagger.internal.Factory;

public final class ContentDownloaderImplFactory {
    public static Factory<ContentDownloaderImpl> create() {
        return () -> new ContentDownloaderImpl();
    }
}
