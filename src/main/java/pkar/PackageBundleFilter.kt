package pkar

import com.raltalor.purple.android.content.manager.database.PackageBundle
import com.raltalor.purple.android.content.manager.isPackageFile

/**
 * Decides by file name alone; no other field of the bundle is read.
 */
object PackageBundleFilter {

    /**
     * A bundle is a package when its file name is a package file (pages, TOC or text).
     */
    @JvmStatic
    fun isPackage(bundle: PackageBundle): Boolean = isPackageFile(bundle.fileName)
}
