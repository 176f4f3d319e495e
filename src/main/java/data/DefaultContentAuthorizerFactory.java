/*
 * Each get resolves four providers and passes them to DataModule.provideDefaultContentAuthorizer.
 * That method constructs a new DefaultContentAuthorizer, so every get returns a distinct object.
 * The argument order must match the module method's parameters: subscription codes, request
 * headers, entitlements, then account service.
 */
package data;

import accounts.AccountService;

import com.raltalor.purple.android.entitlement.EntitlementManager;

import dagger.internal.Factory;

import http.RequestHeaders;

import javax.inject.Provider;

import purchases.SubscriptionCodesManager;

public final class DefaultContentAuthorizerFactory {
    public static Factory<DefaultContentAuthorizer> create(DataModule module, Provider<SubscriptionCodesManager> subscriptionCodesManagerProvider, Provider<RequestHeaders> requestHeadersProvider, Provider<EntitlementManager> entitlementManagerProvider, Provider<AccountService> accountServiceProvider) {
        return () -> module.provideDefaultContentAuthorizer(subscriptionCodesManagerProvider.get(), requestHeadersProvider.get(), entitlementManagerProvider.get(), accountServiceProvider.get());
    }
}
