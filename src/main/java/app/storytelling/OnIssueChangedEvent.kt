/*
 * Event carrying the new selected index after an issue change.
 */
package app.storytelling

data class OnIssueChangedEvent(val selectedIndex: Int)
