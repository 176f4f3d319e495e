package com.raltalor.purple.android.ui

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.raltalor.purple.android.ActivityComponent
import com.raltalor.purple.android.ActivityComponentProvider
import com.raltalor.purple.android.tracking.TrackingManager
import javax.inject.Inject

/**
 * A screen of the main activity: it is injected from the activity's component when attached, and
 * tells the activity how to show the action bar and the tracking what parameters it has.
 */
abstract class TrackedFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /** Set by the DI graph's TrackingFragmentInjector. */
    @Inject
    lateinit var trackingManager: TrackingManager

    abstract val actionBarConfig: ActionBarConfig

    abstract fun inject(component: ActivityComponent)

    abstract fun getTrackingParameters(): Map<String, String>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. A host that is not an ActivityComponentProvider
        // skips it, and every lateinit field, trackingManager included, stays unset and throws on
        // first read.
        if (context is ActivityComponentProvider) {
            inject(context.activityComponent)
        }
        super.onAttach(context)
    }
}
