/*
 * Each field defaults to Optional.Absent, which Apollo leaves out of the request, unlike
 * Optional.present(null).
 */
package inputs

import com.apollographql.apollo3.api.Optional

data class AccountInput(
    val accessToken: Optional<String?> = Optional.Absent,
    val subscriptionCodes: Optional<List<String>?> = Optional.Absent,
    val accountAccessToken: Optional<String?> = Optional.Absent,
)
