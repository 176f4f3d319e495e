package com.raltalor.purple.android.actionurls

import java.util.regex.Pattern

/**
 * Action urls of the reader. The jump urls are the kiosk issue deep links, so a pager showing the
 * issue can jump in place before the kiosk opens it anew.
 */
object ActionUrlPatterns {
    /** Issue id, "current" or alias/<alias>; the fragment names the element. */
    val JUMP_TO_ISSUE: Pattern = Pattern.compile("purple://kiosk/issue/(.*)/open.*")
    /** Issue as in [JUMP_TO_ISSUE], then page id, "current", alias/<alias> or index/<n>. */
    val JUMP_TO_CONTENT: Pattern = Pattern.compile("purple://kiosk/issue/(.*)/page/(.*)/open.*")
    /**
     * Anchored; meant for a captured group, e.g. "alias/intro" gives "intro". An empty alias does
     * not match.
     */
    val ALIAS: Pattern = Pattern.compile("^alias/(.+)$")
    /**
     * Digits only: "index/12" gives "12"; "index/-1" and "index/" don't match. The digits may not
     * fit in an Int.
     */
    val PAGE_INDEX: Pattern = Pattern.compile("^index/(\\d+)$")

    /** Content id; checked after the alias and page index forms, which it also matches. */
    val OPEN_CONTENT_BY_ID: Pattern = Pattern.compile("purple://app/content/(.+)/open")
    val OPEN_CONTENT_BY_ALIAS: Pattern = Pattern.compile("purple://app/content/alias/(.+)/open")
    val OPEN_CONTENT_BY_PAGE_INDEX: Pattern = Pattern.compile("purple://app/content/index/(\\d+)/open")
    /** Page alias, or "." for the current page. */
    val SHARE_CONTENT: Pattern = Pattern.compile("purple://app/content/alias/(.*)/share")
    /**
     * These match exact text; a query or fragment fails matches().
     */
    val ADD_BOOKMARK: Pattern = Pattern.compile("purple://app/bookmark/add")
    val SHOW_TOC: Pattern = Pattern.compile("purple://app/toc/show")
    val SHARE: Pattern = Pattern.compile("purple://app/share")
    val SHARE_ISSUE: Pattern = Pattern.compile("purple://app/issue/share")

    /**
     * Exact forms; checked before SHOW_ISSUE is not needed, as "previous" and "next" lack "/show".
     */
    val PREVIOUS_ISSUE: Pattern = Pattern.compile("purple://app/issue/previous")
    val NEXT_ISSUE: Pattern = Pattern.compile("purple://app/issue/next")
    /** Issue id. */
    val SHOW_ISSUE: Pattern = Pattern.compile("purple://app/issue/(.+)/show")
}
