/*
 * Supplies a ContentDownloader by fetching a ContentDownloaderImpl on each call and passing it to
 * ContentLoaderModule.provideContentDownloader, which returns that same object typed as the
 * interface.
 */
package storytelling;

import content.ContentDownloader;
import content.ContentDownloaderImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDownloaderFactory {
    public static Factory<ContentDownloader> create(ContentLoaderModule module, Provider<ContentDownloaderImpl> contentDownloaderImplProvider) {
        return () -> module.provideContentDownloader(contentDownloaderImplProvider.get());
    }
}
