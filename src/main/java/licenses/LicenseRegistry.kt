package licenses

import de.psdev.licensesdialog.LicenseResolver
import de.psdev.licensesdialog.licenses.License

/**
 * The licenses that the notices name besides licensesdialog's own.
 */
object LicenseRegistry {

    fun register(license: License) {
        LicenseResolver.registerLicense(license)
    }
}
