package com.raltalor.purple.android

/**
 * The activity whose component injects its screens.
 */
interface ActivityComponentProvider {
    /**
     * The activity's component; set before any screen asks for it.
     */
    val activityComponent: ActivityComponent
}
