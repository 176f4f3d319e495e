package com.raltalor.purple.android.commons.bundle

import java.util.Locale

object ContentBundleUtils {

    /**
     * The title in the device's language, else the first one; null when there is none.
     */
    fun getTitle(titles: Map<String, String>): String? {
        return titles[Locale.getDefault().language] ?: titles.values.firstOrNull()
    }
}
