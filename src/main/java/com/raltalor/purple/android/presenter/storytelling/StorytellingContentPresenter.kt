/*
 * Supplies the open-source notices and the engine version entry for storytelling content on top of
 * ContentPresenter, and leaves the presenter mode to subclasses. The notices come from three raw
 * resources. They are read once and joined in a fixed order: box, indy, glide. The version map is
 * rebuilt on every call and holds a single engine entry.
 */
package com.raltalor.purple.android.presenter.storytelling

import android.app.Application
import com.raltalor.purple.android.presenter.ContentPresenter
import de.psdev.licensesdialog.model.Notice
import com.raltalor.purple.android.R
import logging.LoggerBase

abstract class StorytellingContentPresenter(application: Application) : ContentPresenter(application) {
    /**
     * Lazy, so the three raw resources are read only on the first getNotices call, and that same
     * combined list is returned on every later call.
     */
    private val openSourceNotices by lazy {
        val resources = application.resources
        val noticesBox = loadNotices(resources, R.raw.notices_box)
        val noticesIndy = loadNotices(resources, R.raw.notices_indy)
        val noticesGlide = loadNotices(resources, R.raw.notices_glide)
        noticesBox + noticesIndy + noticesGlide
    }

    abstract val mode: PresenterMode

    override fun getNotices(): List<Notice> {
        return openSourceNotices
    }

    override fun getVersions(): Map<String, String> {
        val versions = HashMap<String, String>(2)

        val version = application.getString(R.string.storytelling_version)
        val scmVersion = application.getString(R.string.storytelling_scm_version)

        // For example, a version of 1.2 and an SCM version of abc give the entry "1.2 (abc)".
        versions["Engine (Storytelling)"] = String.format("%s (%s)", version, scmVersion)

        return versions
    }

    companion object : LoggerBase()
}
