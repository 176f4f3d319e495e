/*
 * Gives callers the ActivityComponent used to inject activity-level classes.
 */
package com.raltalor.purple.android

interface ComponentProvider {
    fun activityComponent(): ActivityComponent
}
