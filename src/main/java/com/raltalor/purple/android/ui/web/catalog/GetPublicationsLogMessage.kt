/*
 * Builds the getPublications log text from its callback id and raw params only when the instance
 * is invoked.
 */
package com.raltalor.purple.android.ui.web.catalog

internal class GetPublicationsLogMessage(
    private val callbackId: String,
    private val params: String
) : () -> String {
    override fun invoke(): String {
        return "getPublications[callbackId=$callbackId, params=$params]"
    }
}
