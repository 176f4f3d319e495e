// Stand-in for the Adjust SDK's LogLevel (not served here).
package com.adjust.sdk

/**
 * Adjust's LogLevel also has VERBOSE, ERROR, ASSERT and SUPPRESS.
 */
enum class LogLevel { DEBUG, INFO, WARN }
