/*
 * Keeps the application and its app configuration as private constructor properties.
 */
package update

import android.app.Application
import com.raltalor.purple.android.config.AppConfig

class AppUpdateChecker(
    private val application: Application,
    private val appConfig: AppConfig
)
