package app.storytelling

import com.raltalor.purple.android.ui.web.DisplayMode
import issues.Issue
import kotlinx.coroutines.flow.Flow

interface IssuePagerContract {

    val issues: List<Issue>

    val isSinglePage: Boolean

    val displayMode: DisplayMode

    /**
     * Writable so the pager can change the current issue.
     */
    var selectedIndex: Int

    /**
     * Emits an OnIssueChangedEvent carrying the new selected index.
     */
    val issueChanges: Flow<OnIssueChangedEvent>
}
