/*
 * Static setters that copy graph values into an IssuePagerFragment's fields, one value per method.
 * Most store the value exactly as given. The content source is instead unpacked into the pager's
 * configuration and issue data. The content file resolver is stored as a Provider, so the fragment
 * gets a PurpleContentProvider only when it asks for one.
 */
package storytelling;

import app.storytelling.StorytellingContentSource;

import com.raltalor.purple.android.actionurls.ActionUrlManager;
import com.raltalor.purple.android.kiosk.OpenContentParams;
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragment;
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragmentViewModel;
import com.raltalor.purple.android.presenter.storytelling.PresenterMode;
import com.raltalor.purple.android.tracking.TrackingManager;

import content.PurpleContentProvider;

import javax.inject.Provider;

import presentation.PresenterContext;

import purchases.PurchasesManager;

import sharing.SharingManager;

public final class IssuePagerFragmentInjector {
    /**
     * The private constructor stops callers from creating instances; all the members are static.
     */
    private IssuePagerFragmentInjector() {}

    public static void injectPresenterUiState(IssuePagerFragment instance, PresenterUiState presenterUiState) {
        // The storytellingFragmentFactory field receives a PresenterUiState, which delegates to
        // PresenterStorytellingFragment.Factory.
        instance.storytellingFragmentFactory = presenterUiState;
    }

    public static void injectPresenterContext(IssuePagerFragment instance, PresenterContext presenterContext) {
        instance.presenterContext = presenterContext;
    }

    public static void injectContentFileResolver(IssuePagerFragment instance, Provider<PurpleContentProvider> contentFileResolver) {
        // Stores the Provider itself, so each get() the fragment makes returns whatever the
        // binding yields at that time.
        instance.purpleContentProviderProvider = contentFileResolver;
    }

    public static void injectTrackingManager(IssuePagerFragment instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void injectStorytellingContentSource(IssuePagerFragment instance, StorytellingContentSource storytellingContentSource) {
        // This downcast requires the graph to bind an IssuePagerContentSource, which
        // IssuePagerModule.provideStorytellingContentSource returns. Any other
        // StorytellingContentSource throws ClassCastException here.
        IssuePagerContentSource source = (IssuePagerContentSource) storytellingContentSource;
        // The fragment receives the source's configuration and IssueData objects rather than the
        // source itself, and both come from one source, so they describe the same pager.
        instance.issuePagerConfiguration = source.getIssuePagerConfiguration();
        instance.issue = source.getIssueData();
    }

    public static void injectPresenterMode(IssuePagerFragment instance, PresenterMode presenterMode) {
        instance.presenterMode = presenterMode;
    }

    public static void injectViewModelFactory(IssuePagerFragment instance, ViewModelFactory<IssuePagerFragmentViewModel> viewModelFactory) {
        // Stores the factory, not a view model, so the fragment decides when its view model is
        // built.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectActionUrlManager(IssuePagerFragment instance, ActionUrlManager actionUrlManager) {
        instance.actionUrlManager = actionUrlManager;
    }

    public static void injectShareManager(IssuePagerFragment instance, SharingManager shareManager) {
        instance.sharingManager = shareManager;
    }

    public static void injectPurchasesManager(IssuePagerFragment instance, PurchasesManager purchasesManager) {
        instance.purchasesManager = purchasesManager;
    }

    public static void injectOpenContentParams(IssuePagerFragment instance, OpenContentParams openContentParams) {
        instance.openContentParams = openContentParams;
    }
}
