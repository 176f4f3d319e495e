package com.raltalor.purple.android

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activities; [headerView] is the header shown above the content, if any.
 */
abstract class PurpleActivity : AppCompatActivity() {

    /**
     * Null unless a subclass overrides it for an activity that shows a header.
     */
    open val headerView: View? = null
}
