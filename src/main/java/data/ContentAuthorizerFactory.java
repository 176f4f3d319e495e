/*
 * DataModule.provideContentAuthorizer returns its argument unchanged, so each get yields the
 * DefaultContentAuthorizer provider's result.
 */
package data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentAuthorizerFactory {
    public static Factory<ContentAuthorizer> create(DataModule module, Provider<DefaultContentAuthorizer> defaultContentAuthorizerProvider) {
        return () -> module.provideContentAuthorizer(defaultContentAuthorizerProvider.get());
    }
}
