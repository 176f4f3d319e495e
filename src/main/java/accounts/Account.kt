package accounts

/**
 * The account the user is logged in with.
 */
sealed interface Account

/**
 * An account identified solely by its token string.
 */
data class TokenAccount(
    val token: String
) : Account
