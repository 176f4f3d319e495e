package com.raltalor.purple.android.commons.bundle

import android.os.Parcel
import android.os.Parcelable

/**
 * One page of an issue's content bundle. [titles] maps a language code to the page's title;
 * [customData] is the page's own JSON data.
 */
data class Content(
    val id: String,
    val alias: String?,
    val titles: Map<String, String>,
    val pageIndex: Int,
    val targetUrl: String,
    val contentsFitStrategy: String?,
    val isPreviewContent: Boolean,
    val isExcludeFromPaging: Boolean,
    val customData: String?,
    /** The page's sharing data; null when the page is not shared on its own. */
    val sharing: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(alias)
        // Keys and values go out as two parallel lists, and createFromParcel zips them back. Both
        // lists must come from the same map in one iteration order.
        dest.writeStringList(titles.keys.toList())
        dest.writeStringList(titles.values.toList())
        dest.writeInt(pageIndex)
        dest.writeString(targetUrl)
        dest.writeString(contentsFitStrategy)
        // Booleans are written as 1 or 0, and reading checks == 1.
        dest.writeInt(if (isPreviewContent) 1 else 0)
        dest.writeInt(if (isExcludeFromPaging) 1 else 0)
        dest.writeString(customData)
        dest.writeString(sharing)
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * Reads must follow the order of writeToParcel exactly. id and targetUrl are asserted
         * non-null, so a null there throws.
         */
        override fun createFromParcel(source: Parcel) = Content(
            source.readString()!!,
            source.readString(),
            source.createStringArrayList()!!.zip(source.createStringArrayList()!!).toMap(),
            source.readInt(),
            source.readString()!!,
            source.readString(),
            source.readInt() == 1,
            source.readInt() == 1,
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Content>(size)
    }
}
