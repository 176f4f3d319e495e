package com.raltalor.purple.android.content.manager

import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.commons.bundle.ContentIndex
import org.w3c.dom.Element
import java.io.File
import java.io.IOException
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Reads the content package unpacked in [directory] into a [ContentBundle], from its index files:
 * pages.xml (`<pages><page id= alias= index= url= fit= preview= excludeFromPaging=><title lang=>…
 * </title><customData>…</customData></page></pages>`, urls relative to the package), TOC.xml
 * (`<toc><entry page="<page id>"/></toc>`) and text.css. A package split into parts adds
 * pages-N.xml, TOC-N.xml and text-N.css, read after the whole files in name order.
 */
fun readContentBundle(directory: File): ContentBundle {
    // listFiles gives null for a missing or unreadable directory, and that counts as empty.
    // isSpecialFile files sort first, then the rest by lowercase name, so pages-10.xml comes
    // before pages-2.xml.
    val files = (directory.listFiles() ?: emptyArray()).filter { isSpecialFile(it.name) || isPackageFile(it.name) }
        .sortedWith(compareBy({ !isSpecialFile(it.name) }, { it.name.lowercase() }))
    val pagesFiles = files.filter { isPagesXml(it.name) || isPagesFile(it.name) }
    // Only pages are required: without a TOC the list is empty, and without text.css the styles
    // are an empty string.
    if (pagesFiles.isEmpty()) {
        throw IOException("No pages.xml in the content package at $directory")
    }
    val contents = pagesFiles.flatMap { file -> elements(file, "page").map { it.toContent(directory) } }
    val toc = files.filter { isTocXml(it.name) || isTocFile(it.name) }
        .flatMap { file -> elements(file, "entry").map { it.getAttribute("page") } }
    val textCss = files.filter { isTextCss(it.name) || isTextFile(it.name) }.joinToString("\n") { it.readText() }
    // The sort is stable, so pages with the same index keep their file order.
    return ContentBundle(ContentIndex(contents.sortedBy { it.pageIndex }), toc, textCss)
}

private fun elements(file: File, tag: String): List<Element> {
    // Parse errors throw. getElementsByTagName matches the tag at any depth.
    val nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName(tag)
    return (0 until nodes.length).map { nodes.item(it) as Element }
}

private fun Element.toContent(directory: File): Content {
    // Reads only this page's titles, and a repeated lang keeps the last one.
    val titles = getElementsByTagName("title").let { nodes ->
        (0 until nodes.length).map { nodes.item(it) as Element }.associate { it.getAttribute("lang") to it.textContent }
    }
    // index must be an integer or toInt throws. url becomes a file URI resolved under directory.
    return Content(
        id = getAttribute("id"),
        alias = getAttribute("alias").ifEmpty { null },
        titles = titles,
        pageIndex = getAttribute("index").toInt(),
        targetUrl = File(directory, getAttribute("url")).toURI().toString(),
        contentsFitStrategy = getAttribute("fit").ifEmpty { null },
        isPreviewContent = getAttribute("preview") == "true",
        isExcludeFromPaging = getAttribute("excludeFromPaging") == "true",
        customData = getElementsByTagName("customData").item(0)?.textContent
    )
}
