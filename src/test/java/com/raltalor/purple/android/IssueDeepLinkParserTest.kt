/*
 * Checks how IssueDeepLinkParser turns an issue link into the initial page. The page is chosen by
 * alias, by index or by id. An optional element comes from the fragment, and its alignment comes
 * from the align query value.
 */
package com.raltalor.purple.android

import android.net.Uri
import com.raltalor.purple.android.kiosk.OpenContentParams.InitialIssueInfo.InitialPageInfo
import com.raltalor.purple.android.kiosk.OpenContentParams.InitialIssueInfo.InitialPageInfo.InitialElementInfo
import com.raltalor.purple.android.kiosk.OpenContentParams.InitialIssueInfo.InitialPageInfo.InitialElementInfo.ContentElementAlignment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IssueDeepLinkParserTest {

    private fun parse(link: String) = IssueDeepLinkParser.parse(Uri.parse(link))

    @Test
    fun pageLinksGiveAliasIndexOrIdWithTheirElement() {
        // align=bottom_right maps to BOTTOM_RIGHT, and the fragment e1 names the element.
        assertEquals(
            InitialPageInfo(null, "cover", null, InitialElementInfo("e1", ContentElementAlignment.BOTTOM_RIGHT)),
            parse("purple://kiosk/issue/42/page/alias/cover/open?align=bottom_right#e1")
        )
        // Without a fragment, the result has no element info.
        assertEquals(InitialPageInfo(null, null, 3, null), parse("purple://kiosk/issue/42/page/index/3/open"))
        // A segment after page that is neither alias nor index is taken as the page id.
        assertEquals(InitialPageInfo("p-7", null, null, null), parse("purple://kiosk/issue/42/page/p-7/open"))
    }

    @Test
    fun issueLinkNeedsAnElementAndUnknownAlignmentFallsBackToTopLeft() {
        // A link to the issue itself gives page index 0, and an unknown align value gives
        // TOP_LEFT.
        assertEquals(
            InitialPageInfo(null, null, 0, InitialElementInfo("e2", ContentElementAlignment.TOP_LEFT)),
            parse("purple://kiosk/issue/42/open?align=sideways#e2")
        )
        // Without a fragment, an issue link gives null.
        assertNull(parse("purple://kiosk/issue/42/open"))
        // A link with another scheme and host gives null even when it has a fragment.
        assertNull(parse("https://example.com/issue/42/open#e2"))
    }
}
