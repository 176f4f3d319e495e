/*
 * The app id and version are required; apiKey and preview default to Absent.
 */
package inputs

import com.apollographql.apollo3.api.Optional

data class AppInfoInput(
    val appId: String,
    val appVersion: String,
    val apiKey: Optional<String?> = Optional.Absent,
    val preview: Optional<Boolean?> = Optional.Absent,
)
