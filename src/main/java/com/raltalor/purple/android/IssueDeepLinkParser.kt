package com.raltalor.purple.android

import android.net.Uri
import com.raltalor.purple.android.kiosk.OpenContentParams
import java.util.regex.Matcher
import java.util.regex.Pattern

object IssueDeepLinkParser {
    /**
     * Also matches page links, because the greedy group can span the /page/ part, which is why
     * parse tries the page pattern first.
     */
    private val ISSUE_PATTERN = Pattern.compile("purple://kiosk/issue/(.*)/open.*")
    private val ISSUE_PAGE_PATTERN = Pattern.compile("purple://kiosk/issue/(.*)/page/(.*)/open.*")
    /**
     * Applied only to the page segment: alias/cover gives alias cover and index/3 gives index 3;
     * anything else is kept whole.
     */
    private val ALIAS_PATTERN = Pattern.compile("^alias/(.+)$")
    private val INDEX_PATTERN = Pattern.compile("^index/(\\d+)$")

    /**
     * Returns null when the fragment is missing or blank, so links without # carry no element.
     */
    private fun parseElementInfo(uri: Uri): OpenContentParams.InitialIssueInfo.InitialPageInfo.InitialElementInfo? {
        val elementId: String? = uri.fragment
        if (elementId?.isNotBlank() == true) {
            val align = uri.getQueryParameter("align")
            // Missing and unrecognised align values both fall back to TOP_LEFT.
            val alignment = align?.let { parseAlignment(it) }
                ?: OpenContentParams.InitialIssueInfo.InitialPageInfo.InitialElementInfo.ContentElementAlignment.TOP_LEFT
            return OpenContentParams.InitialIssueInfo.InitialPageInfo.InitialElementInfo(
                elementId,
                alignment
            )
        }
        return null
    }

    private fun parseAlignment(alignStr: String): OpenContentParams.InitialIssueInfo.InitialPageInfo.InitialElementInfo.ContentElementAlignment {
        // Matches enum constant names case-insensitively, e.g. align=top_left selects TOP_LEFT.
        return OpenContentParams.InitialIssueInfo.InitialPageInfo.InitialElementInfo.ContentElementAlignment.values()
            .find { it.name.equals(alignStr, true) }
            ?: OpenContentParams.InitialIssueInfo.InitialPageInfo.InitialElementInfo.ContentElementAlignment.TOP_LEFT
    }

    /**
     * For an issue link without a page, only a fragment yields a result, pinned to page index 0;
     * with no fragment the whole parse returns null.
     */
    private fun buildElementPage(uri: Uri): OpenContentParams.InitialIssueInfo.InitialPageInfo? {
        parseElementInfo(uri)?.let { elementInfo ->
            return OpenContentParams.InitialIssueInfo.InitialPageInfo(null, null, 0, elementInfo)
        }
        return null
    }

    private fun parsePageMatch(uri: Uri, pageMatch: Matcher): OpenContentParams.InitialIssueInfo.InitialPageInfo {
        val group = pageMatch.group(2) ?: ""
        val alias = ALIAS_PATTERN.matcher(group)
        val index = INDEX_PATTERN.matcher(group)
        val element = parseElementInfo(uri)

        return when {
            alias.matches() -> OpenContentParams.InitialIssueInfo.InitialPageInfo(
                null,
                alias.group(1),
                null,
                element
            )
            index.matches() -> OpenContentParams.InitialIssueInfo.InitialPageInfo(
                null,
                null,
                (index.group(1) ?: "").toInt(),
                element
            )
            else -> {
                // Neither alias nor index form: the raw segment goes in the first slot, with the
                // alias and index slots null.
                OpenContentParams.InitialIssueInfo.InitialPageInfo(group, null, null, element)
            }
        }
    }

    /**
     * Extracts the initial page info from a kiosk issue deep link, or returns null if [uri] is none.
     */
    @JvmStatic
    fun parse(uri: Uri): OpenContentParams.InitialIssueInfo.InitialPageInfo? {
        val deeplink = uri.toString()

        val pageMatch = ISSUE_PAGE_PATTERN.matcher(deeplink)
        val issueMatch = ISSUE_PATTERN.matcher(deeplink)

        if (pageMatch.matches()) {
            return parsePageMatch(uri, pageMatch)
        }

        if (issueMatch.matches()) {
            return buildElementPage(uri)
        }

        return null
    }
}
