package storytelling;

import dagger.internal.Factory;

public final class PresenterUiStateFactory implements Factory<PresenterUiState> {
    public PresenterUiStateFactory() {
    }

    public static PresenterUiStateFactory create() {
        return new PresenterUiStateFactory();
    }

    @Override
    public PresenterUiState get() {
        return new PresenterUiState();
    }
}
