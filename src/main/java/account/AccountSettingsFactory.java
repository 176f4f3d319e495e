/*
 * Dagger factory whose get() builds a new AccountSettings over the AppProperties its provider
 * returns.
 */
package account;

import dagger.internal.Factory;

import javax.inject.Provider;

import properties.AppProperties;

public final class AccountSettingsFactory {
    public static Factory<AccountSettings> create(Provider<AppProperties> appPropertiesProvider) {
        return () -> new AccountSettings(appPropertiesProvider.get());
    }
}
