package com.raltalor.purple.android.kiosk

/**
 * The kiosk's state as the screens see it (the DI graph binds PurpleKioskContext to it).
 */
interface KioskContext
