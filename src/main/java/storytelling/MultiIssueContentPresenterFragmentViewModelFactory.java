/*
 * Builds a new MultiIssueContentPresenterFragmentViewModel on each get(), fetching the
 * DownloadableIssueService and the OpenContentParams from their providers at that moment.
 */
package storytelling;

import com.raltalor.purple.android.kiosk.OpenContentParams;
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragmentViewModel;

import content.DownloadableIssueService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiIssueContentPresenterFragmentViewModelFactory {
    public static Factory<MultiIssueContentPresenterFragmentViewModel> create(Provider<DownloadableIssueService> downloadableIssueServiceProvider, Provider<OpenContentParams> openContentParamsProvider) {
        return () -> new MultiIssueContentPresenterFragmentViewModel(downloadableIssueServiceProvider.get(), openContentParamsProvider.get());
    }
}
