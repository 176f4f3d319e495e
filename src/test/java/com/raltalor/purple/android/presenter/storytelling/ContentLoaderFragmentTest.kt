package com.raltalor.purple.android.presenter.storytelling

import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.content.manager.readContentBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ContentLoaderFragmentTest {

    private val graph = PresenterTestGraph()

    @After
    fun stopServer() = graph.server.stop()

    @Test
    fun fetchesTheIssuesPackageKeepsItAndReadsItsIndexFiles() {
        val fragment = graph.open(params("pub-harbour", "harbour-2026-01"))
        waitUntil { fragment.issueAdapter.currentFragment?.childFragmentManager?.fragments?.isNotEmpty() == true }
        val loader = fragment.issueAdapter.currentFragment!!
        val bundle = loader.childFragmentManager.fragments.single().requireArguments().getParcelable<ContentBundle>("ARG_CONTENT_BUNDLE")!!

        // Pages.xml and its part pages-2.xml, in page order; toc.XML; text.css
        assertEquals(listOf("cover", "editorial", "harbour"), bundle.index.contents.map { it.id })
        val directory = File(fragment.requireContext().filesDir, "issues/harbour-2026-01")
        assertEquals(File(directory, "cover.html").toURI().toString(), bundle.index.findContentByAlias("cover")!!.targetUrl)
        assertTrue(bundle.index.findContentByPageIndex(1)!!.isExcludeFromPaging)
        assertEquals("{\"layout\":\"wide\"}", bundle.index.findContentById("harbour")!!.customData)
        assertNull(bundle.index.findContentById("cover.html"))
        assertEquals(listOf("cover", "harbour"), bundle.toc)
        assertEquals("p { color: #222; }", bundle.textCss)
        assertTrue(File(directory, "cover.html").isFile)

        // a package without pages.xml is no content
        assertThrows(IOException::class.java) { readContentBundle(File(directory, "none").apply { mkdirs() }) }
    }
}
