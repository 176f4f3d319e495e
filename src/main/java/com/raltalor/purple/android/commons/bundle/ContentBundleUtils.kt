package com.raltalor.purple.android.commons.bundle

import java.util.Locale

object ContentBundleUtils {

    /**
     * The title in the device's language, else the first one; null when there is none.
     */
    fun getTitle(titles: Map<String, String>): String? {
        // Matches the bare language code only: on a German device "de" matches and "de-DE"
        // doesn't.
        return titles[Locale.getDefault().language] ?: titles.values.firstOrNull()
    }

    /**
     * The bundle's table of contents: the pages its TOC lists, in its order; null when it lists none.
     */
    fun getNavigation(contentBundle: ContentBundle): Navigation? {
        // TOC ids with no page are dropped, and duplicates are kept.
        val nodes = contentBundle.toc.mapNotNull { contentBundle.index.findContentById(it) }
        return if (nodes.isEmpty()) null else Navigation(nodes)
    }

    class Navigation(val navigationNodes: List<Content>)
}
