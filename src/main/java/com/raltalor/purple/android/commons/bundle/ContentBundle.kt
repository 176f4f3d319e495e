package com.raltalor.purple.android.commons.bundle

import android.os.Parcel
import android.os.Parcelable

/**
 * An issue's content as its package's index files give it: the pages ([index], from pages.xml),
 * the ids of the pages the table of contents lists ([toc], from TOC.xml) and the text styles
 * ([textCss], from text.css).
 */
data class ContentBundle(val index: ContentIndex, val toc: List<String>, val textCss: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the page list is written; createFromParcel wraps it in a new ContentIndex.
        dest.writeTypedList(index.contents)
        dest.writeStringList(toc)
        dest.writeString(textCss)
    }

    companion object CREATOR : Parcelable.Creator<ContentBundle> {
        override fun createFromParcel(source: Parcel) = ContentBundle(
            ContentIndex(source.createTypedArrayList(Content.CREATOR)!!),
            source.createStringArrayList()!!,
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ContentBundle>(size)
    }
}

/**
 * The pages of an issue in page order.
 */
data class ContentIndex(val contents: List<Content>) {

    /**
     * When several pages share a page index, alias or id, the first in list order wins.
     */
    fun findContentByPageIndex(pageIndex: Int): Content? = contents.find { it.pageIndex == pageIndex }

    fun findContentByAlias(alias: String): Content? = contents.find { it.alias == alias }

    fun findContentById(id: String): Content? = contents.find { it.id == id }
}
