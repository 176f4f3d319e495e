/*
 * Turns each preview issue from the repository into an IssuePreview, paired with the previewData
 * result for that issue.
 */
package com.raltalor.purple.android.ui.web.catalog

import webmodel.IssuePreview
import webmodel.createIssuePreview

internal suspend fun CatalogJavaScriptInterface.loadLocalIssuePreviews(): List<IssuePreview> {
    return repository().getPreviewIssues().map { issue ->
        issue.createIssuePreview(previewData(issue))
    }
}
