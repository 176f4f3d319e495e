/*
 * Singleton account events: logged in, logged out and local purchases assigned.
 */
package accounts

sealed class AccountEvent {
    object LoggedIn : AccountEvent()
    object LoggedOut : AccountEvent()
    object LocalPurchasesAssigned : AccountEvent()
}
