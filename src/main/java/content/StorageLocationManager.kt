package content

import android.app.Application
import java.io.File

/**
 * Where the issues' content is kept on the device: the app's own files.
 */
class StorageLocationManager(private val application: Application) {

    val storageLocation: File
        get() = File(application.filesDir, "issues")
}
