/*
 * Gives Dagger a factory that makes a new AccountServiceImpl on each get(). Each call first asks
 * both providers for the account settings and the catalog repository.
 */
package account;

import com.raltalor.purple.android.account.AccountServiceImpl;
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountServiceImplFactory {
    public static Factory<AccountServiceImpl> create(Provider<AccountSettings> accountSettingsProvider, Provider<GraphQLCatalogRepository> graphQLCatalogRepositoryProvider) {
        return () -> new AccountServiceImpl(accountSettingsProvider.get(), graphQLCatalogRepositoryProvider.get());
    }
}
