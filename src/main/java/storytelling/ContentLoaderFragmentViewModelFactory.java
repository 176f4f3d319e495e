/*
 * Builds a new ContentLoaderFragmentViewModel on each get(), fetching all ten dependencies from
 * their providers at that moment. The providers are passed to the constructor in a fixed
 * positional order.
 */
package storytelling;

import com.raltalor.purple.android.bookmarks.ReadingProgressStore;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragmentViewModel;
import com.raltalor.purple.android.presenter.storytelling.PresenterMode;
import com.raltalor.purple.android.tracking.TrackingManager;

import content.ContentDownloader;
import content.DownloadableIssueService;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class ContentLoaderFragmentViewModelFactory {
    /**
     * The three Provider<String> arguments are the issue, publication and page ids, in that order.
     * They share one type, so swapping two of them would still compile and would quietly hand the
     * view model the wrong id.
     */
    public static Factory<ContentLoaderFragmentViewModel> create(Provider<PresenterMode> presenterModeProvider, Provider<ContentDownloader> contentDownloaderProvider, Provider<IssueContentManager> issueContentManagerProvider, Provider<ReadingProgressStore> readingProgressStoreProvider, Provider<TrackingManager> trackingManagerProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<String> issueIdProvider, Provider<String> publicationIdProvider, Provider<String> pageIdProvider) {
        return () -> new ContentLoaderFragmentViewModel(presenterModeProvider.get(), contentDownloaderProvider.get(), issueContentManagerProvider.get(), readingProgressStoreProvider.get(), trackingManagerProvider.get(), downloadableIssueServiceProvider.get(), dispatchersProvider.get(), issueIdProvider.get(), publicationIdProvider.get(), pageIdProvider.get());
    }
}
