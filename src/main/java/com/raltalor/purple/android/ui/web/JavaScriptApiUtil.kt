package com.raltalor.purple.android.ui.web

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** The Gson the app's JavaScript interfaces read a page's params and write their answers with. */
fun gson(): Gson = JavaScriptApiUtil.gson

/** Where the app's JavaScript interfaces log what a page sent them that they could not read. */
fun logger(): JavaScriptApiUtil = JavaScriptApiUtil

/**
 * One Gson shared by all the interfaces; a Gson instance can be used from several threads.
 */
object JavaScriptApiUtil : logging.LoggerBase() {

    @PublishedApi
    internal val gson = Gson()

    /**
     * Logs at warn level, with the parse exception attached as the cause.
     */
    fun log(message: ParseFailureLogMessage) = TAG.warn(message.cause, message)

    /**
     * The JSON [json] read as a [T]; null when there is none or it does not parse (logged).
     */
    inline fun <reified T> parseAs(json: String?): T? {
        // Null or blank input returns null without logging; only text that fails to parse is
        // logged.
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, T::class.java)
        } catch (e: JsonParseException) {
            log(ParseFailureLogMessage(json, e))
            null
        }
    }
}

/**
 * The log text for params from a page that could not be parsed; [json] is the raw text as the page
 * sent it.
 */
class ParseFailureLogMessage(
    private val json: String,
    val cause: Throwable
) : () -> String {
    override fun invoke(): String = "Could not parse the page's params: $json"
}
