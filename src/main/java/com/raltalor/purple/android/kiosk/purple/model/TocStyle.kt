package com.raltalor.purple.android.kiosk.purple.model

/**
 * How the table of contents lists its pages: SMALL as a plain list, LARGE with thumbnails.
 */
enum class TocStyle { SMALL, LARGE }
