/*
 * Stores the logged-in account as just its token string in shared preferences, under one key.
 * Reading builds a new TokenAccount from that string, or returns null when nothing is stored.
 */
package account

import accounts.AccountStorage
import accounts.TokenAccount
import properties.AppProperties

/**
 * Keeps the logged-in account's token in the app's preferences.
 */
class AccountSettings(private val appProperties: AppProperties) : AccountStorage {

    override fun getAccount(): TokenAccount? =
        appProperties.sharedPreferences.getString(KEY_ACCOUNT_TOKEN, null)?.let { TokenAccount(token = it) }

    override fun saveAccount(account: TokenAccount?) {
        // apply() writes in the background, and a null token removes the key, as putString with
        // null does.
        appProperties.sharedPreferences.edit().putString(KEY_ACCOUNT_TOKEN, account?.token).apply()
    }

    private companion object {
        const val KEY_ACCOUNT_TOKEN = "account_token"
    }
}
