package com.raltalor.purple.android.kiosk

import android.os.Parcel
import android.os.Parcelable

/**
 * What the reader opens, and where in it.
 */
class OpenContentParams {

    class InitialIssueInfo {

        /**
         * The first page to show: by id, by alias or by index, and the element to jump to on it.
         */
        data class InitialPageInfo(
            val id: String?,
            val alias: String?,
            val pageIndex: Int?,
            val elementInfo: InitialElementInfo?
        ) : Parcelable {

            data class InitialElementInfo(
                val elementId: String,
                val alignment: ContentElementAlignment
            ) : Parcelable {

                enum class ContentElementAlignment {
                    TOP_LEFT, TOP_CENTER, TOP_RIGHT,
                    CENTER_LEFT, CENTER_CENTER, CENTER_RIGHT,
                    BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(elementId)
                    dest.writeString(alignment.name)
                }

                override fun describeContents(): Int = 0

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<InitialElementInfo> {
                        override fun createFromParcel(source: Parcel) = InitialElementInfo(
                            source.readString()!!,
                            ContentElementAlignment.valueOf(source.readString()!!)
                        )

                        override fun newArray(size: Int) = arrayOfNulls<InitialElementInfo>(size)
                    }
                }
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(alias)
                dest.writeValue(pageIndex)
                dest.writeParcelable(elementInfo, flags)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<InitialPageInfo> {
                    override fun createFromParcel(source: Parcel) = InitialPageInfo(
                        source.readString(),
                        source.readString(),
                        source.readValue(Int::class.java.classLoader) as Int?,
                        source.readParcelable(InitialElementInfo::class.java.classLoader)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<InitialPageInfo>(size)
                }
            }
        }
    }
}
