package com.raltalor.purple.android.content.manager.database

/**
 * One file of a content package.
 */
data class PackageBundle(val fileName: String)
