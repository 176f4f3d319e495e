package content

import android.app.Application
import java.io.File

class StorageLocationManager(
    private val application: Application
) {

    /** Where the issues' content is kept on the device: the app's own files. */
    val storageLocation: File
        get() = File(application.filesDir, "issues")
}
