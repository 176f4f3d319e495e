/*
 * The account service's contract: a shared event stream, the current nullable account, and
 * suspending calls to log in with a token, log out and assign local purchases.
 */
package accounts

import com.raltalor.purple.android.account.AssignmentMode
import kotlinx.coroutines.flow.SharedFlow

interface AccountService {
    val events: SharedFlow<AccountEvent>
    val account: Account?
    suspend fun logout()
    suspend fun assignLocalPurchases(assignmentMode: AssignmentMode)
    suspend fun loginWithToken(token: String)
}
