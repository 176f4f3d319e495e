package utils

import android.content.Context
import android.provider.Settings

/**
 * True when the user has turned auto-rotation off.
 */
fun Context.isRotationLocked(): Boolean =
    Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0
