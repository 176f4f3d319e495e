package com.raltalor.purple.android.config

import preferences.PreferencesStore

class AppSettings(preferencesStore: PreferencesStore)
