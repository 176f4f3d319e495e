package com.raltalor.purple.android.config

/**
 * The configuration loaded at run time (issue 13 gives its members).
 */
interface DynamicConfigManager
