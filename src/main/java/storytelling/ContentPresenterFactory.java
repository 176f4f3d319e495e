/*
 * Supplies a ContentPresenter by passing the presenter name and the PresenterManager, fetched on
 * each call, to PresenterModule.providePresenter, which decides the result.
 */
package storytelling;

import app.storytelling.PresenterModule;

import com.raltalor.purple.android.presenter.ContentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import presentation.PresenterManager;

public final class ContentPresenterFactory {
    public static Factory<ContentPresenter> create(PresenterModule module, Provider<String> presenterNameProvider, Provider<PresenterManager> presenterManagerProvider) {
        return () -> module.providePresenter(presenterNameProvider.get(), presenterManagerProvider.get());
    }
}
