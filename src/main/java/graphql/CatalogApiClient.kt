/*
 * Builds the app, device and account inputs that the catalog's GraphQL operations carry, and runs
 * queries and mutations through an ApolloClient the caller supplies. The three inputs are getters,
 * so each read gathers fresh values from the package manager, locale, device id and account
 * service instead of keeping a snapshot. query() and mutate() only execute and unwrap the result;
 * they hold no client of their own.
 */
package graphql

import accounts.AccountService
import accounts.TokenAccount
import android.app.Application
import android.os.Build
import app.catalog.input.DeviceInfoInput
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.raltalor.purple.android.entitlement.EntitlementManager
import deviceid.DeviceIdManager
import endpoints.EndpointConfig
import inputs.AccountInput
import inputs.AppInfoInput
import purchases.SubscriptionCodesManager
import java.util.Locale
import javax.inject.Provider

/**
 * Sends the catalog's operations and gives them what every request tells the catalog: the app, the
 * device and the account.
 */
class CatalogApiClient(
    private val application: Application,
    private val endpointConfig: EndpointConfig,
    private val deviceIdManager: DeviceIdManager,
    private val entitlementManager: EntitlementManager,
    private val subscriptionCodesManager: SubscriptionCodesManager,
    private val accountService: Provider<AccountService>
) {

    /**
     * versionName may be null, and orEmpty() sends an empty string in that case. The package info
     * is read anew on every access.
     */
    val appInfo: AppInfoInput
        get() = AppInfoInput(
            appId = application.packageName,
            appVersion = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
        )

    /**
     * The locale is a language tag such as en-US, and the platform is always android. The smallest
     * width is the configuration's dp value, for example 360.
     */
    val deviceInfo: DeviceInfoInput
        get() = DeviceInfoInput(
            deviceId = deviceIdManager.userId,
            locale = Locale.getDefault().toLanguageTag(),
            platform = "android",
            deviceModel = Build.MODEL,
            deviceOs = Build.VERSION.RELEASE,
            smallestScreenWidthDp = Optional.present(application.resources.configuration.smallestScreenWidthDp)
        )

    /**
     * Only a TokenAccount yields a token. Any other account, no account, or a null token gives
     * Optional.Absent, which leaves the field out of the request. The account service provider is
     * resolved on every read.
     */
    val account: AccountInput
        get() = AccountInput(
            accountAccessToken = Optional.presentIfNotNull((accountService.get().account as? TokenAccount)?.token)
        )

    /**
     * Sends [mutation]; an answer that carries GraphQL errors throws.
     */
    suspend fun <D : Mutation.Data> mutate(apolloClient: ApolloClient, mutation: Mutation<D>): D =
        apolloClient.mutation(mutation).execute().dataAssertNoErrors

    /**
     * Sends [query]; an answer that carries GraphQL errors throws.
     */
    suspend fun <D : Query.Data> query(apolloClient: ApolloClient, query: Query<D>): D =
        apolloClient.query(query).execute().dataAssertNoErrors
}
