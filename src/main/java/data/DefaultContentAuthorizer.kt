/*
 * Implements ContentAuthorizer, holding subscription codes, request headers, entitlements and the
 * account service as private values.
 */
package data

import accounts.AccountService
import com.raltalor.purple.android.entitlement.EntitlementManager
import http.RequestHeaders
import purchases.SubscriptionCodesManager

class DefaultContentAuthorizer(
    private val subscriptionCodesManager: SubscriptionCodesManager,
    private val requestHeaders: RequestHeaders,
    private val entitlementManager: EntitlementManager,
    private val accountService: AccountService
) : ContentAuthorizer
