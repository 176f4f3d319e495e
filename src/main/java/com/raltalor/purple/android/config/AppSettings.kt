/*
 * Settings holder keeping a PreferencesStore as its only private property.
 */
package com.raltalor.purple.android.config

import preferences.PreferencesStore

class AppSettings(
    private val preferencesStore: PreferencesStore
)
