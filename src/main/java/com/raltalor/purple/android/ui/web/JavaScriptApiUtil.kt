package com.raltalor.purple.android.ui.web

import com.google.gson.Gson

/** The Gson the app's JavaScript interfaces read a page's params and write their answers with. */
fun gson(): Gson = JavaScriptApiUtil.gson

/** Where the app's JavaScript interfaces log what a page sent them that they could not read. */
fun logger(): JavaScriptApiUtil = JavaScriptApiUtil

object JavaScriptApiUtil : logging.LoggerBase() {

    internal val gson = Gson()

    fun log(message: JavaScriptApiUtilParseAs) = TAG.warn(message.e, message)
}

/**
 * The log text for params from a page that could not be parsed; [json] is the raw text as the page
 * sent it.
 */
class JavaScriptApiUtilParseAs(
    private val json: String,
    val e: Throwable
) : () -> String {
    override fun invoke(): String = "Could not parse the page's params: $json"
}
