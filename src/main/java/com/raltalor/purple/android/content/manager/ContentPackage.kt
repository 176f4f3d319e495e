/*
 * Sorts package bundles and file names into kinds; every name test ignores case, and the
 * exact-name tests never overlap the hyphenated-prefix tests.
 */
package com.raltalor.purple.android.content.manager

import com.raltalor.purple.android.content.manager.database.PackageBundle
import pkar.PackageBundleFilter
import kotlin.sequences.Sequence
import kotlin.sequences.filter
import kotlin.collections.asSequence
import kotlin.text.endsWith
import kotlin.text.equals
import kotlin.text.startsWith

/**
 * The returned sequence is lazy, so isPackage runs only as it is iterated; this is the complement
 * of filterAssets' sibling below.
 */
fun List<PackageBundle>.filterAssets(): Sequence<PackageBundle> {
    return asSequence().filter { !PackageBundleFilter.isPackage(it) }
}

fun List<PackageBundle>.filterPkars(): Sequence<PackageBundle> {
    return asSequence().filter { PackageBundleFilter.isPackage(it) }
}

/**
 * The prefix needs its hyphen: "Pages-2.XML" matches, while "pages.xml" fails and is left to
 * isPagesXml.
 */
fun isPagesFile(fileName: String): Boolean {
    return fileName.startsWith("pages-", ignoreCase = true) && fileName.endsWith(".xml", ignoreCase = true)
}

fun isTextFile(fileName: String): Boolean {
    return fileName.startsWith("text-", ignoreCase = true) && fileName.endsWith(".css", ignoreCase = true)
}

fun isTocFile(fileName: String): Boolean {
    return fileName.startsWith("TOC-", ignoreCase = true) && fileName.endsWith(".xml", ignoreCase = true)
}

fun isPagesXml(fileName: String): Boolean {
    return fileName.equals("pages.xml", ignoreCase = true)
}

/**
 * No name passes both this and isPackageFile, since each exact name lacks the hyphen those
 * prefixes require.
 */
fun isSpecialFile(fileName: String): Boolean {
    return isPagesXml(fileName) || isTocXml(fileName) || isTextCss(fileName)
}

fun isPackageFile(fileName: String): Boolean {
    return isPagesFile(fileName) || isTocFile(fileName) || isTextFile(fileName)
}

fun isTextCss(fileName: String): Boolean {
    return fileName.equals("text.css", ignoreCase = true)
}

fun isTocXml(fileName: String): Boolean {
    return fileName.equals("TOC.xml", ignoreCase = true)
}
