/*
 * Holds the Application, AppProperties and DeviceIdManager it is given, each as a private
 * property.
 */
package properties

import android.app.Application
import deviceid.DeviceIdManager

class DeviceProperties(
    private val application: Application,
    private val appProperties: AppProperties,
    private val deviceIdManager: DeviceIdManager
)
