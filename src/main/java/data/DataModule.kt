/*
 * Supplies the content authorizer bindings.
 */
package data

import accounts.AccountService
import com.raltalor.purple.android.entitlement.EntitlementManager
import http.RequestHeaders
import purchases.SubscriptionCodesManager

class DataModule {

    /**
     * Returns the given authorizer unchanged, typed as the interface.
     */
    fun provideContentAuthorizer(authorizer: DefaultContentAuthorizer): ContentAuthorizer = authorizer

    /**
     * Builds a new DefaultContentAuthorizer on every call, passing the four dependencies in
     * constructor order.
     */
    fun provideDefaultContentAuthorizer(
        subscriptionCodesManager: SubscriptionCodesManager,
        requestHeaders: RequestHeaders,
        entitlementManager: EntitlementManager,
        accountService: AccountService
    ): DefaultContentAuthorizer = DefaultContentAuthorizer(subscriptionCodesManager, requestHeaders, entitlementManager, accountService)
}
