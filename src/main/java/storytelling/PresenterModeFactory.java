/*
 * Supplies the PresenterMode that PresenterModule.providePresenterMode derives from the
 * ContentPresenter fetched on each call, so the mode follows whichever presenter the graph
 * supplies.
 */
package storytelling;

import app.storytelling.PresenterModule;

import com.raltalor.purple.android.presenter.ContentPresenter;
import com.raltalor.purple.android.presenter.storytelling.PresenterMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModeFactory {
    public static Factory<PresenterMode> create(PresenterModule module, Provider<ContentPresenter> contentPresenterProvider) {
        return () -> module.providePresenterMode(contentPresenterProvider.get());
    }
}
