/*
 * Supplies a PresenterContext from PresenterModule.providePresenterContext, passing the
 * PurplePresenterContext that the provider returns on each call.
 */
package storytelling;

import app.storytelling.PresenterModule;

import context.PurplePresenterContext;

import dagger.internal.Factory;

import javax.inject.Provider;

import presentation.PresenterContext;

public final class PresenterContextFactory {
    public static Factory<PresenterContext> create(PresenterModule module, Provider<PurplePresenterContext> purplePresenterContextProvider) {
        return () -> module.providePresenterContext(purplePresenterContextProvider.get());
    }
}
