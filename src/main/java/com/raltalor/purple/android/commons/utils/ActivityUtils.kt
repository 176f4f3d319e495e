package com.raltalor.purple.android.commons.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import colors.color

import com.raltalor.purple.android.ui.TransitionType

import com.raltalor.purple.android.R.anim as Animations
import com.raltalor.purple.android.R.color as Colors

import logging.LoggerBase

object ActivityUtils : LoggerBase() {

    /**
     * Opens a given [url] in an internal browser
     *
     * Optionally, the launch flags for the [Intent] opening the URL can be provided.
     */
    fun openExternalUrl(activity: Activity?, url: String?, vararg flags: Int): Boolean {
        // activity is dereferenced with !!, so a null activity throws a NullPointerException,
        // which the catch below does not handle.
        return try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(activity!!, Colors.colorPrimary)
                )
                .setShowTitle(true)
                .build()

            // Each flag is ORed into the custom tab's intent before launch, so repeated or
            // overlapping flags have no extra effect.
            if (flags.isNotEmpty()) {
                flags.forEach { flag ->
                    customTabsIntent.intent.addFlags(flag)
                }
            }
            customTabsIntent.launchUrl(activity, Uri.parse(url))
            true
        } catch (exception: ActivityNotFoundException) {
            TAG.warn { "Could not open url: ${exception.message}" }
            false
        }
    }

    /**
     * Sets the status bar color to a version of [color] adjusted by a factor of 0.8.
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        // A factor of 0.80f is passed to color together with the input color, and the result
        // replaces the window's status bar color directly.
        activity.window.statusBarColor = color(color, 0.80f)
    }

    /**
     * Returns the animation resource for [transitionType], or -1 if there is none.
     */
    fun getTransitionAnimation(transitionType: TransitionType?): Int {
        // A null or unlisted transition falls through to -1, which callers must treat as no
        // animation.
        return when (transitionType) {
            TransitionType.FADE -> android.R.anim.fade_out
            TransitionType.SLIDE_IN_LEFT -> Animations.slideInLeft
            TransitionType.SLIDE_IN_TOP -> Animations.slideInTop
            TransitionType.SLIDE_IN_RIGHT -> Animations.slideInRight
            TransitionType.SLIDE_IN_BOTTOM -> Animations.slideInBottom
            else -> -1
        }
    }
}
