package com.raltalor.purple.android.config

/**
 * The app's dynamic configuration values, by key.
 */
interface DynamicConfigProvider {

    /**
     * Callers must handle null, since the type lets a key have no value.
     */
    fun getValue(key: String): String?
}
