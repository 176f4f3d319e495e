package data

import issues.Issue

/**
 * The issue a pager shows, as its arguments name it.
 */
class IssueData(val issue: Issue)
