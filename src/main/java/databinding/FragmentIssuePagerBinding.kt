/*
 * Holds the issue pager layout's root and its two views, found once by bind(view), so later code
 * reads fields instead of searching the view tree.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.raltalor.purple.android.R

/**
 * The views of fragment_issue_pager.xml that the issue pager uses.
 */
class FragmentIssuePagerBinding(val root: View, val pagerStorytellingPages: ViewPager, val progressPagesLoading: ProgressBar) {

    companion object {
        /**
         * Each lookup's class is inferred from the constructor parameter, so a view of another
         * class fails with a cast error.
         */
        fun bind(view: View) = FragmentIssuePagerBinding(
            view, view.findViewById(R.id.pager_storytelling_pages), view.findViewById(R.id.progress_pages_loading)
        )
    }
}
