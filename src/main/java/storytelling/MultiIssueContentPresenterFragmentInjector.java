/*
 * Static setters that write seven graph values into a MultiIssueContentPresenterFragment, one
 * field per method. Each stores its value as given and reads no other field, so the setters can
 * run in any order.
 */
package storytelling;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.menu.MenuManager;
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragment;
import com.raltalor.purple.android.presenter.storytelling.MultiIssueContentPresenterFragmentViewModel;
import com.raltalor.purple.android.presenter.storytelling.PresenterMode;
import com.raltalor.purple.android.tracking.TrackingManager;

public final class MultiIssueContentPresenterFragmentInjector {
    /**
     * The private constructor stops callers from creating instances; all the members are static.
     */
    private MultiIssueContentPresenterFragmentInjector() {}

    public static void injectPresenterUiState(MultiIssueContentPresenterFragment instance, PresenterUiState presenterUiState) {
        // The storytellingFragmentFactory field receives a PresenterUiState, which delegates to
        // PresenterStorytellingFragment.Factory.
        instance.storytellingFragmentFactory = presenterUiState;
    }

    public static void injectAppMenuManager(MultiIssueContentPresenterFragment instance, MenuManager appMenuManager) {
        // The MenuManager passed as appMenuManager is stored in the menuManager field.
        instance.menuManager = appMenuManager;
    }

    public static void injectActionUrlManager(MultiIssueContentPresenterFragment instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    public static void injectPresenterMode(MultiIssueContentPresenterFragment instance, PresenterMode presenterMode) {
        instance.presenterMode = presenterMode;
    }

    public static void injectIssueContentManager(MultiIssueContentPresenterFragment instance, IssueContentManager issueContentManager) {
        instance.issueContentManager = issueContentManager;
    }

    public static void injectTrackingManager(MultiIssueContentPresenterFragment instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void injectViewModelFactory(MultiIssueContentPresenterFragment instance, ViewModelFactory<MultiIssueContentPresenterFragmentViewModel> viewModelFactory) {
        // Stores the factory, not a view model, so the fragment decides when its view model is
        // built.
        instance.viewModelFactory = viewModelFactory;
    }
}
