/*
 * Static setters that write graph values into a ContentLoaderFragment, one value per method. No
 * setter reads a field that another one writes, so they can run in any order. Three of them assign
 * a field: the view model factory, the PresenterUiState and the OpenContentParams. The
 * empty-bodied ones return without touching the fragment, so using one of those values needs both
 * a field on the fragment and an assignment here.
 */
package storytelling;

import com.raltalor.purple.android.kiosk.IssueContentManager;
import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.kiosk.OpenContentParams;
import com.raltalor.purple.android.plugin.PluginManager;
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment;
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragmentViewModel;
import com.raltalor.purple.android.tracking.TrackingManager;
import com.raltalor.purple.android.ui.web.JavaScriptInterfaceFactory;

import data.IssueCleanupManager;

import resources.AppResourcesManager;

/**
 * ContentLoaderFragment keeps its view model factory, the factory of its issue pager and the params that opened
 * the presenter; the other values the graph hands it go unused.
 */
public final class ContentLoaderFragmentInjector {
    /**
     * The private constructor stops callers from creating instances; all the members are static.
     */
    private ContentLoaderFragmentInjector() {}

    public static void injectKioskContext(ContentLoaderFragment instance, KioskContext kioskContext) {
    }

    public static void injectTrackingManager(ContentLoaderFragment instance, TrackingManager trackingManager) {
    }

    public static void injectIssueCleanupManager(ContentLoaderFragment instance, IssueCleanupManager issueCleanupManager) {
    }

    public static void injectViewModelFactory(ContentLoaderFragment instance, ViewModelFactory<ContentLoaderFragmentViewModel> viewModelFactory) {
        // Stores the factory itself, not a view model, so the fragment decides when its view model
        // is built.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectPresenterUiState(ContentLoaderFragment instance, PresenterUiState presenterUiState) {
        // The storytellingFragmentFactory field receives a PresenterUiState, which delegates every
        // StorytellingFragmentFactory call to the PresenterStorytellingFragment.Factory it creates
        // when it is constructed.
        instance.storytellingFragmentFactory = presenterUiState;
    }

    public static void injectPluginManager(ContentLoaderFragment instance, PluginManager pluginManager) {
    }

    public static void injectIssueContentManager(ContentLoaderFragment instance, IssueContentManager issueContentManager) {
    }

    public static void injectAppResourcesManager(ContentLoaderFragment instance, AppResourcesManager appResourcesManager) {
    }

    public static void injectJavaScriptInterfaceFactory(ContentLoaderFragment instance, JavaScriptInterfaceFactory javaScriptInterfaceFactory) {
    }

    public static void injectOpenContentParams(ContentLoaderFragment instance, OpenContentParams openContentParams) {
        // The fragment keeps the same OpenContentParams object that the graph hands in.
        instance.openContentParams = openContentParams;
    }
}
