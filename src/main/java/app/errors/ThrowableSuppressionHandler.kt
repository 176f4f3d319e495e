package app.errors

import android.os.Build

internal open class ThrowableSuppressionHandler {

    // An unknown SDK level counts as supporting the given version
    private fun isAtLeast(version: Int): Boolean {

        val sdkInt = VersionInfo.sdkInt

        return sdkInt == null || sdkInt >= version
    }

    /**
     * From SDK 19, or when the level is unknown, the exception is attached as suppressed;
     * otherwise nothing is attached.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {

        if (isAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            // Android before SDK 19 has no Throwable.addSuppressed
        }
    }

    // Android SDK level read via reflection; null when unavailable or not positive
    private object VersionInfo {
        /**
         * Reflection keeps this from failing where android.os.Build is absent, such as on a plain
         * JVM.
         */
        val sdkInt = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").run {
                this.get(null) as? Int
            }
        } catch (t: Throwable) {
            // Any failure, including a missing class or field, gives null, which isAtLeast treats
            // as supported.
            null
        }.let { sdkInt ->
            if (sdkInt != null && sdkInt > 0) sdkInt else null
        }
    }
}
