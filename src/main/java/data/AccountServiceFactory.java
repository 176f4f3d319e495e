/*
 * Binds AccountService to AccountServiceImpl. Each get returns whatever the implementation
 * provider gives.
 */
package data;

import accounts.AccountService;

import com.raltalor.purple.android.account.AccountServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountServiceFactory {
    public static Factory<AccountService> create(Provider<AccountServiceImpl> accountServiceImplProvider) {
        return () -> accountServiceImplProvider.get();
    }
}
