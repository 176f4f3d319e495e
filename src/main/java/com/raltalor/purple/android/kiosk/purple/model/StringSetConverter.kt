package com.raltalor.purple.android.kiosk.purple.model

import org.json.JSONArray

/** Stores a string set as one text column (a JSON array); null stays null. */
class StringSetConverter {
    fun fromStringSet(set: Set<String>?): String? = set?.let { JSONArray(it).toString() }

    /**
     * A LinkedHashSet keeps the array's order, and repeated strings collapse into one entry.
     */
    fun toStringSet(value: String?): Set<String>? = value?.let {
        val array = JSONArray(it)
        (0 until array.length()).mapTo(LinkedHashSet()) { index -> array.getString(index) }
    }
}
