package com.raltalor.purple.android.ui.web

import com.google.gson.Gson
import com.google.gson.JsonParseException

object JavaScriptApiUtil {

    val gson = Gson()

    /**
     * The JSON [json] read as a [T]; null when there is none or it does not parse.
     */
    inline fun <reified T> parseAs(json: String?): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, T::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
