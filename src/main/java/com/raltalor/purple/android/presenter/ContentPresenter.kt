package com.raltalor.purple.android.presenter

import android.app.Application
import android.content.res.Resources
import androidx.annotation.RawRes
import de.psdev.licensesdialog.NoticesXmlParser
import de.psdev.licensesdialog.model.Notice

/**
 * Shows content of one kind; it names the open source notices and the versions of what it uses.
 */
abstract class ContentPresenter(val application: Application) {

    abstract fun getNotices(): List<Notice>

    abstract fun getVersions(): Map<String, String>

    /**
     * The notices of a licensesdialog notices XML file in raw resources.
     */
    protected fun loadNotices(resources: Resources, @RawRes id: Int): List<Notice> {
        // use closes the raw stream even when parsing throws. A malformed notices file makes the
        // parse exception reach the caller.
        return resources.openRawResource(id).use { NoticesXmlParser.parse(it).notices }
    }
}
