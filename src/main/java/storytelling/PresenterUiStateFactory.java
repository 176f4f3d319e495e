/*
 * Creates a new PresenterUiState on each call, and with it a new
 * PresenterStorytellingFragment.Factory delegate.
 */
package storytelling;

import dagger.internal.Factory;

public final class PresenterUiStateFactory {
    public static Factory<PresenterUiState> create() {
        return () -> new PresenterUiState();
    }
}
