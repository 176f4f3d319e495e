package com.raltalor.purple.android.presenter.storytelling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import catalogmodel.ReaderIssue
import app.storytelling.ContentLoaderComponent
import app.storytelling.GenericViewModelFactory
import app.storytelling.StorytellingFragmentFactory
import app.storytelling.findAncestorFragment
import com.raltalor.purple.android.IssueDeepLinkParser
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import issues.Issue
import com.raltalor.purple.android.R
import storytelling.ContentLoaderModule
import javax.inject.Inject

/**
 * One page of the multi-issue presenter: loads its issue's content, then shows the issue pager
 * for it at the page asked for last, or else at the page of the link that opened the presenter on it.
 */
class ContentLoaderFragment : Fragment(R.layout.fragment_content_loader) {

    @Inject
    lateinit var viewModelFactory: GenericViewModelFactory<ContentLoaderFragmentViewModel>

    @Inject
    lateinit var storytellingFragmentFactory: StorytellingFragmentFactory

    @Inject
    lateinit var openContentParams: OpenContentParams

    private lateinit var viewModel: ContentLoaderFragmentViewModel

    /** This issue's part of the graph; the issue pager builds its own below it. */
    lateinit var contentLoaderComponent: ContentLoaderComponent
        private set

    /** The page to open the issue at once its content shows; null leaves it to the issue pager. */
    private var initialPageIndex: Int? = null

    /** The pager may hand this fragment a page before it is attached: there is no issue pager then. */
    private val issuePager: IssuePagerFragment?
        get() = if (!isAdded) null else childFragmentManager.findFragmentById(R.id.content_loader_container) as? IssuePagerFragment

    /**
     * Needs the arguments newInstance sets, because each key is read with !!. onAttach reads this,
     * so the arguments must be in place before the fragment is attached.
     */
    private val issue: Issue by lazy {
        val arguments = requireArguments()
        Issue(
            arguments.getString(ARG_ISSUE_ID)!!,
            arguments.getString(ARG_ISSUE_NAME)!!,
            Issue.Publication(arguments.getString(ARG_PUBLICATION_ID)!!, arguments.getString(ARG_PUBLICATION_NAME)!!),
            arguments.getString(ARG_CONTENT_URL)!!
        )
    }

    val issueReference: String
        get() = issue.reference

    /** The product the issue is sold as, once its content is loaded. */
    val productId: String?
        get() = (viewModel.state.value as? ContentLoaderFragmentViewModel.State.Loaded)?.readerIssue?.productId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws unless a MultiIssueContentPresenterFragment is an ancestor. Injecting here, in
        // onAttach, sets viewModelFactory before onCreate uses it.
        contentLoaderComponent = findAncestorFragment(MultiIssueContentPresenterFragment::class.java)!!.multiIssueContentPresenterComponent
            .contentLoaderComponentBuilder()
            .contentUrl(issue.contentUrl)
            .contentLoaderModule(ContentLoaderModule(issue.id, issue.publication.id, null))
            .build()
        contentLoaderComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An index saved in the state wins over one set by goToPage before creation. It is kept as
        // a string so that null can be saved too.
        initialPageIndex = savedInstanceState?.getString(STATE_PAGE_INDEX)?.toInt() ?: initialPageIndex
        viewModel = ViewModelProvider(this, viewModelFactory)[ContentLoaderFragmentViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.findViewById<View>(R.id.content_loader_progress)!!
        val error = view.findViewById<View>(R.id.content_loader_error)!!
        // launchWhenStarted pauses collection while the view is stopped. If the same Loaded state
        // arrives again, showIssuePager does nothing once a pager exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only one of the progress and error views shows at a time, and Loaded hides both.
            viewModel.state.collect { state ->
                progress.visibility = if (state is ContentLoaderFragmentViewModel.State.Loading) View.VISIBLE else View.GONE
                error.visibility = if (state is ContentLoaderFragmentViewModel.State.Failed) View.VISIBLE else View.GONE
                if (state is ContentLoaderFragmentViewModel.State.Loaded) {
                    showIssuePager(state.contentBundle, state.readerIssue)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putString accepts null, so no index saves as null and onCreate falls back to the field.
        outState.putString(STATE_PAGE_INDEX, initialPageIndex?.toString())
    }

    private fun showIssuePager(contentBundle: ContentBundle, readerIssue: ReaderIssue) {
        // Skipped when a pager is already there, so the pager and its position stay in place.
        if (issuePager == null) {
            // The link's page applies only when the link named this issue.
            val linkPage = openContentParams.initialIssueInfo?.takeIf { it.issueId == issue.id }?.initialPageInfo
            // A pending index overrides the link's page, but the link's page info (with its
            // element) is kept when it names the same index. For example, a link to page 3 with
            // pending index 3 keeps the link's page, pending 5 gives a bare page 5, and no index
            // gives the link's page.
            val initialPage = initialPageIndex?.let { index ->
                linkPage?.takeIf { it.pageIndex == index } ?: OpenContentParams.InitialIssueInfo.InitialPageInfo(null, null, index, null)
            } ?: linkPage
            // An issue not purchased shows as a preview whose content id is "publication
            // id/preview issue id", such as "p1/i9". previewIssueId must then be non-null, or !!
            // throws.
            val shown = if (readerIssue.isPurchased) issue.copy(isPurchased = true) else issue.copy(isPreview = true, contentId = "${issue.publication.id}/${readerIssue.previewIssueId!!}")
            // valueOf throws IllegalArgumentException unless tocStyle is exactly SMALL or LARGE.
            val pager = storytellingFragmentFactory.createFragment(shown, contentBundle, false, TocStyle.valueOf(readerIssue.tocStyle),
                readerIssue.tocPageLabelsEnabled, readerIssue.forceContentPageShareEnabled, readerIssue.contentShareIconDisabled, initialPage)
            childFragmentManager.beginTransaction()
                .replace(R.id.content_loader_container, pager)
                .commit()
        }
    }

    /** Shows the whole issue in place of its preview. */
    fun openPurchasedIssue() {
        // commitNow removes the old pager at once, so issuePager is null when the next Loaded
        // state comes and a new pager is built.
        issuePager?.let { childFragmentManager.beginTransaction().remove(it).commitNow() }
        viewModel.loadPurchased()
    }

    /** Takes the shown issue back to its first page. */
    fun goToFirstPage() {
        // Does nothing when there is no pager yet, whereas goToPage keeps its index for later.
        issuePager?.onJumpToPageIndex(0)
    }

    /** Shows the page [pageIndex] of the issue, now or once its content shows. */
    fun goToPage(pageIndex: Int) {
        // With no pager, the index is kept for showIssuePager and is saved when the fragment is
        // recreated.
        issuePager?.onJumpToPageIndex(pageIndex) ?: run { initialPageIndex = pageIndex }
    }

    /** Opens the page that an issue deep link in [intent] names. */
    fun handleIntent(intent: Intent) {
        // Does nothing when the intent has no data, the parser yields null, or the link names no
        // page.
        intent.data?.let { IssueDeepLinkParser.parse(it) }?.pageIndex?.let { goToPage(it) }
    }

    /**
     * Holds only the issue's id and name; the publication and the content URL are left out.
     */
    fun getContentTrackingParameters(): Map<String, String> =
        mapOf("ISSUE_ID" to issue.id, "ISSUE_NAME" to issue.name)

    companion object {
        private const val ARG_ISSUE_ID = "issue_id"
        private const val ARG_ISSUE_NAME = "issue_name"
        private const val ARG_PUBLICATION_ID = "publication_id"
        private const val ARG_PUBLICATION_NAME = "publication_name"
        private const val ARG_CONTENT_URL = "content_url"
        private const val STATE_PAGE_INDEX = "page_index"

        // These are the five keys the lazy issue reads with !!, so each value must be non-null.
        fun newInstance(issue: Issue) = ContentLoaderFragment().apply {
            arguments = bundleOf(
                ARG_ISSUE_ID to issue.id,
                ARG_ISSUE_NAME to issue.name,
                ARG_PUBLICATION_ID to issue.publication.id,
                ARG_PUBLICATION_NAME to issue.publication.name,
                ARG_CONTENT_URL to issue.contentUrl
            )
        }
    }
}
