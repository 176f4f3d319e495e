package storytelling;

import app.storytelling.PresenterModule;

import com.raltalor.purple.android.presenter.ContentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import presentation.PresenterManager;

public final class ContentPresenterFactory {
    public static Factory<ContentPresenter> create(PresenterModule module, Provider<String> contentUrlProvider, Provider<PresenterManager> presenterRegistryProvider) {
        return () -> module.providePresenter(contentUrlProvider.get(), presenterRegistryProvider.get());
    }
}
