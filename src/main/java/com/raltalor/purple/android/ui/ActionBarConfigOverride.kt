package com.raltalor.purple.android.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Passed in a screen's extras to override the action bar and app menu of its [ActionBarConfig].
 */
class ActionBarConfigOverride(
    val shouldShowActionBar: Boolean,
    val shouldLockAppMenu: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each flag is written as 1 or 0, in the order createFromParcel reads it back. Reordering
     * either side swaps the two flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (shouldShowActionBar) 1 else 0)
        dest.writeInt(if (shouldLockAppMenu) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ActionBarConfigOverride> {
        override fun createFromParcel(source: Parcel) =
            ActionBarConfigOverride(source.readInt() != 0, source.readInt() != 0)

        override fun newArray(size: Int): Array<ActionBarConfigOverride?> = arrayOfNulls(size)
    }
}
