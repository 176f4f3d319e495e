/*
 * Device details as input: five required strings and an optional smallest screen width in dp.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Optional

data class DeviceInfoInput(
    val deviceId: String,
    val locale: String,
    val platform: String,
    val deviceModel: String,
    val deviceOs: String,
    val smallestScreenWidthDp: Optional<Int?> = Optional.Absent,
)
