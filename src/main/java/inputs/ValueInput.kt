/*
 * Wraps one required Boolean for use as a filter value.
 */
package inputs


data class ValueInput(
    val value: Boolean,
)
