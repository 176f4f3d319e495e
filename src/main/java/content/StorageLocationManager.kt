package content

import android.app.Application

class StorageLocationManager(
    private val application: Application
)
