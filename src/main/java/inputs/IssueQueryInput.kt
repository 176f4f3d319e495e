/*
 * Sort criteria for an issue query. Each one defaults to Absent, so unset criteria are not sent.
 */
package inputs

import com.apollographql.apollo3.api.Optional

data class IssueQueryInput(
    val index: Optional<app.catalog.input.SortInput?> = Optional.Absent,
    val currentIssuePublicationDate: Optional<app.catalog.input.SortInput?> = Optional.Absent,
    val property: Optional<PropertySortInput?> = Optional.Absent,
)
