/*
 * Storage contract for one TokenAccount, which is read and written as nullable.
 */
package accounts

interface AccountStorage {
    fun getAccount(): TokenAccount?
    fun saveAccount(account: TokenAccount?)
}
