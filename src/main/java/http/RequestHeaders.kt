/*
 * Holds the Application, app config and device id manager, with no members of its own.
 */
package http

import android.app.Application
import com.raltalor.purple.android.config.AppConfig
import deviceid.DeviceIdManager

class RequestHeaders(
    private val application: Application,
    private val appConfig: AppConfig,
    private val deviceIdManager: DeviceIdManager
)
