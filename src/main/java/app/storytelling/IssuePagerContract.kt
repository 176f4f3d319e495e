/*
 * Contract for a pager over issues, exposing the issue list, display mode, a readable and writable
 * selected index, and a flow of selection-change events.
 */
package app.storytelling

import com.raltalor.purple.android.ui.web.DisplayMode
import issues.Issue
import kotlinx.coroutines.flow.Flow

interface IssuePagerContract {

    fun getIssues(): List<Issue>

    fun isSinglePage(): Boolean

    fun getDisplayMode(): DisplayMode

    fun getSelectedIndex(): Int

    fun setSelectedIndex(value: Int)

    fun getIssueChanges(): Flow<OnIssueChangedEvent>
}
