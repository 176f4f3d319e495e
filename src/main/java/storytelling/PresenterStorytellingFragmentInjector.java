/*
 * Static setters that the graph calls with each value it holds for a
 * PresenterStorytellingFragment. Only injectStorytellingEngine assigns a field. The others take
 * their value and return, so the order of calls makes no difference to the fragment.
 */
package storytelling;

import app.storytelling.StorytellingContentSource;

import com.raltalor.purple.android.kiosk.KioskContext;
import com.raltalor.purple.android.presenter.storytelling.PresenterStorytellingFragment;
import com.raltalor.purple.android.ui.web.JavaScriptInterfaceFactory;
import com.raltalor.purple.storytellingengine.android.StorytellingEngine;

import environment.EnvironmentInfo;

import resources.AppResourcesManager;

/**
 * A page keeps only the pager's engine, whose config it starts its own from; the other values the
 * graph hands it go unused.
 */
public final class PresenterStorytellingFragmentInjector {
    /**
     * The private constructor stops callers from creating instances; all the members are static.
     */
    private PresenterStorytellingFragmentInjector() {}

    public static void injectKioskContext(PresenterStorytellingFragment instance, KioskContext kioskContext) {
    }

    public static void injectAppResourcesManager(PresenterStorytellingFragment instance, AppResourcesManager appResourcesManager) {
    }

    public static void injectStorytellingContentSource(PresenterStorytellingFragment instance, StorytellingContentSource storytellingContentSource) {
    }

    public static void injectEnvironmentInfo(PresenterStorytellingFragment instance, EnvironmentInfo environmentInfo) {
    }

    public static void injectStorytellingEngine(PresenterStorytellingFragment instance, StorytellingEngine storytellingEngine) {
        // Stores the reference exactly as handed in. Pages handed the same engine object therefore
        // start from the same config and base URL.
        instance.storytellingEngine = storytellingEngine;
    }

    public static void injectJavaScriptInterfaceFactory(PresenterStorytellingFragment instance, JavaScriptInterfaceFactory javaScriptInterfaceFactory) {
    }
}
