package com.raltalor.purple.android.web

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * What the web screen knows of where it was opened from (see web.WebContexts).
 */
class WebFragmentContext(val bundle: Bundle) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(bundle)

    /**
     * The Parcelable machinery finds the creator under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<WebFragmentContext> {
        // Reads back the one bundle that writeToParcel wrote. The class loader lets the Parcelable
        // values inside that bundle be restored.
        override fun createFromParcel(source: Parcel) = WebFragmentContext(source.readBundle(WebFragmentContext::class.java.classLoader)!!)

        override fun newArray(size: Int) = arrayOfNulls<WebFragmentContext>(size)
    }
}
