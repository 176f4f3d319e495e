/*
 * Keeps token-based login state in AccountStorage and mirrors it to observers. Storage is what
 * account and every precondition check read. stateFlow holds the current LoggedIn or LoggedOut
 * state, and events emits a one-off notice after each successful change. Logging in while an
 * account exists throws, as do logging out or assigning purchases with none. Assigning purchases
 * calls the GraphQL catalog repository and turns a failed result into an exception.
 */
package com.raltalor.purple.android.account

import accounts.Account
import accounts.AccountEvent
import accounts.AccountService
import accounts.AccountState
import accounts.AccountStorage
import accounts.TokenAccount
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import com.raltalor.purple.android.catalog.type.AssignLocalPurchasesError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class AccountServiceImpl(
    private val accountStorage: AccountStorage,
    private val graphQLCatalogRepository: GraphQLCatalogRepository
): AccountService {

    companion object: logging.LoggerBase()

    /**
     * Seeded once from storage at construction; afterwards only login and logout update it.
     */
    val stateFlow = MutableStateFlow(accountStorage.getAccount().toAccountState())

    /**
     * With no replay or buffer, an event emitted while nobody collects is lost, and emit suspends
     * until the current collectors have taken it.
     */
    override val events = MutableSharedFlow<AccountEvent>()

    override val account: Account?
        get() = accountStorage.getAccount()

    override suspend fun logout() {
        TAG.debug { "logout" }
        if (accountStorage.getAccount() == null) {
            throw NotLoggedInException()
        }
        /**
         * Storage is cleared before the state and event change, so observers reacting to LoggedOut
         * already see account as null.
         */
        accountStorage.saveAccount(null)
        stateFlow.value = AccountState.LoggedOut
        events.emit(AccountEvent.LoggedOut)
    }

    private fun TokenAccount?.toAccountState(): AccountState {
        return if (this != null) {
            AccountState.LoggedIn(this)
        } else {
            AccountState.LoggedOut
        }
    }

    override suspend fun assignLocalPurchases(assignmentMode: AssignmentMode) {
        TAG.debug { "assignLocalPurchases[assignmentMode=$assignmentMode]" }
        if (accountStorage.getAccount() == null) {
            throw NotLoggedInException()
        }
        // Translates the service's own AssignmentMode into the GraphQL type, value by value.
        val catalogAssignmentMode = when(assignmentMode) {
            AssignmentMode.UNASSIGNED -> com.raltalor.purple.android.catalog.type.AssignmentMode.UNASSIGNED
            AssignmentMode.REASSIGN -> com.raltalor.purple.android.catalog.type.AssignmentMode.REASSIGN
            AssignmentMode.ASSIGN -> com.raltalor.purple.android.catalog.type.AssignmentMode.ASSIGN
        }
        val result = graphQLCatalogRepository.assignLocalPurchases(catalogAssignmentMode)
        if (!result.isSuccessful) {
            val error = result.error
            // Only the two token errors keep their meaning; any other error value becomes UNKNOWN.
            val errorCause = when (error) {
                AssignLocalPurchasesError.INVALID_ACCOUNT_TOKEN -> AssignLocalPurchasesErrorCause.INVALID_ACCOUNT_TOKEN
                AssignLocalPurchasesError.UNSUPPORTED_ACCOUNT_TOKEN -> AssignLocalPurchasesErrorCause.UNSUPPORTED_ACCOUNT_TOKEN
                else -> AssignLocalPurchasesErrorCause.UNKNOWN
            }
            throw AssignLocalPurchasesFailedException(
                errorCode = errorCause,
                message = result.message
            )
        }
        // Login state is left unchanged; success is signalled only through this event.
        events.emit(AccountEvent.LocalPurchasesAssigned)
    }

    override suspend fun loginWithToken(token: String) {
        TAG.debug { "loginWithToken" }
        if (accountStorage.getAccount() != null) {
            throw AlreadyLoggedInException()
        }
        // The token is stored as given, with no network check here.
        val account = TokenAccount(
            token = token
        )
        accountStorage.saveAccount(account)
        stateFlow.value = AccountState.LoggedIn(account)
        events.emit(AccountEvent.LoggedIn)
    }
}
