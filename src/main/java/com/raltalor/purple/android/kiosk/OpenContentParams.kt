/*
 * Carries what the reader opens as a Parcelable, for an Intent or Bundle. The outer class writes
 * the publication id, both tracking fields and a presence flag itself, because TrackingConfig and
 * InitialIssueInfo are not Parcelable; the page and element infos parcel themselves and are nested
 * with writeParcelable. Each CREATOR reads in exactly the order its writeToParcel writes, so a
 * field added on one side must be added on the other.
 */
package com.raltalor.purple.android.kiosk

import android.os.Parcel
import android.os.Parcelable

/**
 * What the reader opens, and where in it: the issues of [publicationId], starting with the issue
 * [initialIssueInfo] names (at its initial page), tracked with [trackingConfig].
 */
class OpenContentParams(
    val publicationId: String,
    val trackingConfig: TrackingConfig,
    val initialIssueInfo: InitialIssueInfo?
) : Parcelable {

    /**
     * Not Parcelable: the outer writeToParcel writes contentId then analyticsSource, and its
     * CREATOR reads them back in that order.
     */
    data class TrackingConfig(val contentId: String?, val analyticsSource: String?) {
        /** Where the content was opened from. */
        val trigger: String?
            get() = analyticsSource

        /**
         * One entry per non-null value: contentId "c1" with no analyticsSource gives
         * {CONTENT_ID=c1}, and two nulls give an empty map.
         */
        val parameters: Map<String, String>
            get() = listOfNotNull(contentId?.let { "CONTENT_ID" to it }, analyticsSource?.let { "ANALYTICS_SOURCE" to it }).toMap()
    }

    data class InitialIssueInfo(val issueId: String?, val initialPageInfo: InitialPageInfo?) {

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
                    // Sent by constant name and read back with valueOf, so a name missing from the
                    // enum makes reading throw IllegalArgumentException.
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
                // writeValue tags the boxed index so a null survives; the CREATOR's readValue
                // casts it back to Int?.
                dest.writeValue(pageIndex)
                // writeParcelable stores the class name or a null marker first, so readParcelable
                // needs the element class's loader.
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(publicationId)
        dest.writeString(trackingConfig.contentId)
        dest.writeString(trackingConfig.analyticsSource)
        // Flag 1 always rebuilds an InitialIssueInfo, even one whose two fields are null, keeping
        // it distinct from a missing one.
        dest.writeInt(if (initialIssueInfo != null) 1 else 0)
        dest.writeString(initialIssueInfo?.issueId)
        dest.writeParcelable(initialIssueInfo?.initialPageInfo, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenContentParams> {
            // publicationId was written non-null, so the !! holds for parcels made by
            // writeToParcel.
            override fun createFromParcel(source: Parcel) = OpenContentParams(
                source.readString()!!,
                TrackingConfig(source.readString(), source.readString()),
                if (source.readInt() == 1) {
                    InitialIssueInfo(
                        source.readString(),
                        source.readParcelable(InitialIssueInfo.InitialPageInfo::class.java.classLoader)
                    )
                } else null
            )

            override fun newArray(size: Int) = arrayOfNulls<OpenContentParams>(size)
        }
    }
}
