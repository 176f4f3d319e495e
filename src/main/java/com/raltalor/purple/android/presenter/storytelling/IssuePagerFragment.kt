package com.raltalor.purple.android.presenter.storytelling

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.kiosk.OpenContentParams
import issues.Issue

/**
 * Only the hand-off from the content loader (its arguments as the issue pager reads them): the
 * issue pager itself comes with issue 18.
 */
class IssuePagerFragment : Fragment() {

    fun goToPage(pageIndex: Int) {
        requireArguments().putParcelable("initial_page", OpenContentParams.InitialIssueInfo.InitialPageInfo(null, null, pageIndex, null))
    }

    companion object {
        /** The back stack entries of the screens the presenter shows over its issues. */
        const val backStackTag = "IssuePagerFragment"

        fun newInstance(
            issue: Issue,
            contentBundle: ContentBundle,
            initialPage: OpenContentParams.InitialIssueInfo.InitialPageInfo?
        ) = IssuePagerFragment().apply {
            arguments = bundleOf("ARG_ISSUE_ID" to issue.id, "ARG_CONTENT_BUNDLE" to contentBundle, "initial_page" to initialPage)
        }
    }
}
