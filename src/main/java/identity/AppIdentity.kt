/*
 * Wraps an AppConfig privately and exposes no members of its own.
 */
package identity

import com.raltalor.purple.android.config.AppConfig

class AppIdentity(private val appConfig: AppConfig)
