/*
 * Shows a single-choice list of the issue's shareable pages. On a pick, it starts a share intent
 * for that page's URL and dismisses itself. The pages come from the injected pager configuration,
 * so the dialog must be a child of a fragment that holds the issue pager component.
 */
package com.raltalor.purple.android.presenter.storytelling.sharing

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.raltalor.purple.android.R
import com.raltalor.purple.android.commons.bundle.ContentBundleUtils
import pager.IssuePagerConfiguration
import pager.IssuePagerFragmentComponentHolder
import sharing.ShareIntents
import sharing.SharingManager
import javax.inject.Inject

/**
 * Lets the reader pick which shareable page of the issue to share, the current one checked.
 */
class MultiPageShareDialogFragment : DialogFragment() {

    @Inject
    lateinit var sharingManager: SharingManager

    @Inject
    lateinit var issuePagerConfiguration: IssuePagerConfiguration

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as IssuePagerFragmentComponentHolder).issuePagerFragmentComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val configuration = issuePagerConfiguration
        // A page is listed when it has sharing data; when forced content sharing is enabled, every
        // page is listed.
        val pages = configuration.contentBundle.index.contents.filter { it.sharing != null || configuration.isForceContentSharingEnabled }
        // A page with no title is shown by its id.
        val titles = pages.map { ContentBundleUtils.getTitle(it.titles) ?: it.id }.toTypedArray()
        // When no page id matches the argument, indexOfFirst gives -1 and no item starts checked.
        val checked = pages.indexOfFirst { it.id == requireArguments().getString(ARG_PAGE_ID) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.share_pages_title)
            .setSingleChoiceItems(titles, checked) { dialog, which ->
                val page = pages[which]
                val url = sharingManager.getContentShareUrl(page.id, page.alias, page.sharing, configuration.issueId)
                startActivity(ShareIntents.create(url, requireContext()))
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        const val TAG = "MultiPageShareDialogFragment"
        private const val ARG_PAGE_ID = "page_id"

        fun newInstance(pageId: String) = MultiPageShareDialogFragment().apply { arguments = bundleOf(ARG_PAGE_ID to pageId) }
    }
}
