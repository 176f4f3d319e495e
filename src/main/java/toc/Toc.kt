/*
 * Holds the table-of-contents settings and the popup that lists an issue's navigation nodes.
 * TocPopupWindow builds its rows and checked item once, in init, from the bundle's navigation and
 * the current content. updateLayout only moves and resizes the popup afterwards, so a changed
 * bundle or current page needs a new popup.
 */
package toc

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.commons.bundle.ContentBundleUtils
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import content.PurpleContentProvider
import pager.StorytellingFragmentListener

/**
 * How an issue's table of contents shows, from the pager's arguments.
 */
class TocConfiguration(
    val isTocEnabled: Boolean,
    val style: TocStyle,
    val isThumbnailsEnabled: Boolean,
    val isPageLabelsEnabled: Boolean
)

/**
 * The table of contents over the pager: the pages the bundle's TOC lists, the current one checked;
 * picking one jumps to it and closes the popup.
 */
class TocPopupWindow(
    context: Context?,
    listener: StorytellingFragmentListener,
    contentBundle: ContentBundle,
    contentProvider: PurpleContentProvider,
    tocConfig: TocConfiguration?,
    currentContent: Content?,
    dimensions: Dimensions
) : PopupWindow(ListView(context), dimensions.width, dimensions.height, true) {

    /**
     * The width and height, in pixels, given to PopupWindow at construction and again in
     * updateLayout.
     */
    class Dimensions(val width: Int, val height: Int)

    /**
     * The x and y offsets used when updateLayout moves the popup.
     */
    class Position(val x: Int, val y: Int)

    init {
        /**
         * A bundle with no navigation gives an empty node list and so a popup with no rows.
         */
        val nodes = ContentBundleUtils.getNavigation(contentBundle)?.navigationNodes.orEmpty()
        val labels = tocConfig?.isPageLabelsEnabled == true
        /**
         * Each row shows the node's title, or its id when there is no title. With page labels on,
         * a 1-based page number and two spaces come first: pageIndex 4 titled "Sports" shows "5
         * Sports".
         */
        val titles = nodes.map { (if (labels) "${it.pageIndex + 1}  " else "") + (ContentBundleUtils.getTitle(it.titles) ?: it.id) }
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        (contentView as ListView).apply {
            // Single-choice mode lets setItemChecked below mark exactly one row as the current
            // page.
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, titles)
            // When no node's id matches the current content, indexOfFirst returns -1 and no row is
            // checked.
            nodes.indexOfFirst { it.id == currentContent?.id }.takeIf { it >= 0 }?.let { setItemChecked(it, true) }
            setOnItemClickListener { _, _, position, _ ->
                listener.onJumpToPageIndex(nodes[position].pageIndex)
                // Closes the popup right after the jump.
                dismiss()
            }
        }
    }

    fun updateLayout(position: Position, dimensions: Dimensions) {
        // Changes only the position and size; the rows and the checked item stay as built in init.
        update(position.x, position.y, dimensions.width, dimensions.height)
    }
}
