/*
 * The enum lists five transition kinds: FADE and four SLIDE_IN directions.
 */
package com.raltalor.purple.android.ui

enum class TransitionType {
    FADE,
    SLIDE_IN_LEFT,
    SLIDE_IN_TOP,
    SLIDE_IN_RIGHT,
    SLIDE_IN_BOTTOM
}
