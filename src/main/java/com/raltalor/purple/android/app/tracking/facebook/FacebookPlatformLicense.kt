/*
 * Describes the Facebook Platform License to the licensesdialog library, which calls these
 * overrides to get the license name, web link, version and text. The summary and full text are
 * both loaded from a raw resource through the base class's getContent.
 */
package com.raltalor.purple.android.app.tracking.facebook

import android.content.Context
import de.psdev.licensesdialog.licenses.License
import com.raltalor.purple.android.R

/**
 * License entry for the Facebook Platform License, registered with licensesdialog's
 * LicenseResolver when FacebookTrackingService's companion object is initialized.
 */
class FacebookPlatformLicense : License() {

    override fun readSummaryTextFromResources(context: Context): String {
        return getContent(context, R.raw.facebook_summary)
    }

    override fun getName(): String {
        return "Facebook Platform License"
    }

    override fun readFullTextFromResources(context: Context): String = getContent(context, R.raw.facebook_summary)

    override fun getVersion(): String = ""

    override fun getUrl(): String = "https://developers.facebook.com/terms/"

    companion object {

        /**
         * Fixes the serialization version identifier for instances of this license class.
         */
        private const val serialVersionUID = 6699173060467704053L
    }
}
