/*
 * Builds a new IssuePagerFragmentViewModel on each get() from the pager's content source, the
 * BookmarkManager and the PresenterContext.
 */
package storytelling;

import app.storytelling.StorytellingContentSource;

import com.raltalor.purple.android.bookmarks.BookmarkManager;
import com.raltalor.purple.android.kiosk.OpenContentParams;
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragmentViewModel;
import com.raltalor.purple.android.presenter.storytelling.PresenterMode;

import content.DownloadableIssueService;

import dagger.internal.Factory;

import javax.inject.Provider;

import presentation.PresenterContext;

public final class IssuePagerFragmentViewModelFactory {
    public static Factory<IssuePagerFragmentViewModel> create(Provider<StorytellingContentSource> storytellingContentSourceProvider, Provider<PresenterContext> presenterContextProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<PresenterMode> presenterModeProvider, Provider<BookmarkManager> bookmarkManagerProvider, Provider<OpenContentParams> openContentParamsProvider) {
        return () -> {
            // Uses the same downcast as IssuePagerFragmentInjector, so a source of another type
            // throws ClassCastException. The configuration, TOC settings and issue data all come
            // from this one source object.
            IssuePagerContentSource source = (IssuePagerContentSource) storytellingContentSourceProvider.get();
            // The ActionUrlManager comes from the PresenterContext fetched on this call.
            return new IssuePagerFragmentViewModel(source.getIssuePagerConfiguration(), source.getTocConfiguration(), source.getIssueData(), bookmarkManagerProvider.get(), presenterContextProvider.get().getActionUrlManager());
        };
    }
}
