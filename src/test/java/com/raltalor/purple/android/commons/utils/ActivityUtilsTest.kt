/*
 * Exercises ActivityUtils on a Robolectric activity. It covers opening a URL in a custom tab,
 * darkening a status bar colour and mapping transition types to animation resources.
 */
package com.raltalor.purple.android.commons.utils

import android.app.Activity
import android.content.Intent
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.browser.customtabs.CustomTabsIntent
import com.raltalor.purple.android.R
import com.raltalor.purple.android.ui.TransitionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityUtilsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun opensUrlInCustomTabOfPrimaryColourWithFlagsOrFalseWhenNothingHandlesIt() {
        // The started intent carries the URL, the given flag and the primary colour as the custom
        // tab's toolbar colour.
        assertTrue(ActivityUtils.openExternalUrl(activity, "https://example.org/a", Intent.FLAG_ACTIVITY_NEW_TASK))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.org/a", intent.dataString)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(activity.getColor(R.color.colorPrimary), intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))

        // With checkActivities on, Robolectric starts only intents that some activity resolves.
        // Nothing resolves here, so openExternalUrl returns false.
        shadowOf(activity.application).checkActivities(true)
        assertFalse(ActivityUtils.openExternalUrl(activity, "https://example.org/b"))
    }

    @Test
    fun statusBarGetsTheColourAtEightyPercent() {
        // Each colour channel is scaled to 80% and alpha is kept: 0x64 (100) becomes 0x50 (80),
        // 0x96 (150) becomes 0x78 (120), and 0xC8 (200) becomes 0xA0 (160).
        ActivityUtils.setStatusBarColor(activity, 0xFF6496C8.toInt())
        assertEquals(0xFF5078A0.toInt(), activity.window.statusBarColor)
    }

    @Test
    fun transitionTypesGiveFadeAndSlideAnimations() {
        assertEquals(android.R.anim.fade_out, ActivityUtils.getTransitionAnimation(TransitionType.FADE))
        // A null type gives -1 rather than a resource id.
        assertEquals(-1, ActivityUtils.getTransitionAnimation(null))
        // Every constant after the first must name an animation that loads as a
        // TranslateAnimation.
        TransitionType.values().drop(1).forEach {
            assertTrue(AnimationUtils.loadAnimation(activity, ActivityUtils.getTransitionAnimation(it)) is TranslateAnimation)
        }
    }
}
