/*
 * Stand-in for the storytelling engine's page widget (the maker's renderer, not served; the project
 * imports it as widgets.PageWidget): a page's root widget and its optional zoom page.
 */
package widgets

import com.raltalor.purple.storytellingengine.android.widget.AbstractWidget

class PageWidget(val zoomPage: ZoomPage?) : AbstractWidget() {

    class ZoomPage(val backgroundColor: String?)
}
