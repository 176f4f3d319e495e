/*
 * Either logged in with a TokenAccount, or the single logged-out object.
 */
package accounts

sealed class AccountState {
    data class LoggedIn(val account: TokenAccount) : AccountState()
    object LoggedOut : AccountState()
}
