/*
 * Pins down how file names in a content package are told apart, and how filterPkars and
 * filterAssets split bundles on that test while keeping their order. A pages, toc or text prefix,
 * a dash and a number, with that prefix's extension in any letter case, marks a package file. The
 * same names without the number are special files.
 */
package com.raltalor.purple.android.content.manager

import com.raltalor.purple.android.content.manager.database.PackageBundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ContentPackageTest {

    @Test
    fun prefixedFilesArePackageFilesAndBareNamesAreSpecial() {
        assertTrue(isPackageFile("PAGES-1.XML") && isPackageFile("toc-2.xml") && isPackageFile("Text-3.css"))
        // "text-3.xml" fails because text parts must end in .css.
        assertFalse(isPackageFile("pages.xml") || isPackageFile("text-3.xml") || isPackageFile("image.png"))
        assertTrue(isSpecialFile("Pages.xml") && isSpecialFile("toc.XML") && isSpecialFile("TEXT.css"))
        assertFalse(isSpecialFile("pages-1.xml"))
    }

    @Test
    fun assetsAndPkarsSplitTheBundles() {
        val bundles = listOf(PackageBundle("pages-1.xml"), PackageBundle("cover.jpg"), PackageBundle("TOC-1.xml"), PackageBundle("pages.xml"))
        assertEquals(listOf("pages-1.xml", "TOC-1.xml"), bundles.filterPkars().map { it.fileName }.toList())
        // Bare special names such as pages.xml count as assets.
        assertEquals(listOf("cover.jpg", "pages.xml"), bundles.filterAssets().map { it.fileName }.toList())
    }
}
